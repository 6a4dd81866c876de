/*
 * Declares a self-typed contract whose setters return the implementing type T, allowing chained
 * configuration, plus load and fetch operations that each take a callback and a collection of
 * contexts.
 */
package app.reflect.core.model.binding;

import java.util.Collection;

import app.reflect.core.model.Callback;
import app.reflect.core.model.Options;
import app.reflect.core.model.Request;
import app.reflect.core.core.Registry;

public interface PassThroughHolder<T extends PassThroughHolder<T>>{
    /**
     * Only delegates to setClass, so an implementation's setClass behavior applies here too.
     */
    default T forClass(final Class<?> type){
        return setClass(type);
    }

    T setClass(final Class<?> type);
    Class<?> getType();

    GrammarSelector load(Options options,Callback callback,Collection<Context> contexts);

    Handle fetch(Request request,Callback callback,Collection<Context> contexts);

    T setName(final String s);
    T setKey(final Registry.Key key,final KeyOptions options);
    T setEntry(final Registry.Entry entry);
    T setFlag(final boolean flag);
}
