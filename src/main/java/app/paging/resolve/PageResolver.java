/*
 * Declares hooks through which paging steps can rewrite a page, key, cursor position or item list;
 * each hook receives the resolver in use, an optional context object and usually the pager, and
 * returns the value to carry forward. The base keeps no state, so the order of calls has no effect
 * here.
 */
package app.paging.resolve;

import app.paging.Callback;
import app.paging.Key;
import app.paging.Page;
import app.paging.Pager;
import app.paging.model.Item;
import app.paging.params.Choice;
import app.paging.params.Config;
import app.paging.params.Cursor;
import app.paging.params.Handle;
import app.paging.params.Holder;
import app.paging.params.Source;
import java.util.List;

// Each hook hands back its last argument unchanged; subclasses override the ones they need.
public abstract class PageResolver {

	public Page<?> resolveCallbackPage(PageResolver resolver, Callback callback, Pager pager, Page<?> page) {
		return page;
	}

	
	public Page<?> resolveSourcePage(PageResolver resolver, Source source, Pager pager, Page<?> page) {
		return page;
	}

	
	public Page<?> resolveCursorPage(PageResolver resolver, Cursor cursor, Pager pager, Page<?> page) {
		return page;
	}

	
	/**
	 * This is the only hook without a pager, and a null key comes back as null.
	 */
	public Key resolveKey(PageResolver resolver, Callback callback, Key key) {
		return key;
	}

	
	public Page<?> resolvePage(PageResolver resolver, Pager pager, Page<?> page) {
		return page;
	}

	
	public Page<?> resolveHandlePage(PageResolver resolver, Handle handle, Pager pager, Page<?> page) {
		return page;
	}

	
	/**
	 * Returns a Position rather than a page, so overrides decide where reading continues.
	 */
	public Position pickCursor(PageResolver resolver, Pager pager, Position position) {
		return position;
	}

	
	public Page<?> choosePage(PageResolver resolver, Choice choice, Pager pager, Page<?> page) {
		return page;
	}

	
	public Page<?> lookup(PageResolver resolver, Config config, Pager pager, Page<?> page) {
		return page;
	}

	
	/**
	 * Returns the same list instance rather than a copy, unless an override builds a new one.
	 */
	public List<Item> resolveItems(PageResolver resolver, Pager pager, List<Item> items) {
		return items;
	}

	
	public Page<?> resolveHolderPage(PageResolver resolver, Holder holder, Pager pager, Page<?> page) {
		return page;
	}

}
