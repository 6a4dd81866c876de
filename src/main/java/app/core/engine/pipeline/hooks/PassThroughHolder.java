/*
 * Supplies default hook implementations that hold no state and read none of their inputs, so the
 * order or number of calls never changes a result; a subclass overriding one method leaves every
 * other method forwarding its accumulator untouched.
 */
package app.core.engine.pipeline.hooks;

import java.util.List;

import app.core.engine.pipeline.Call;
import app.core.engine.pipeline.Callback;
import app.core.engine.pipeline.Chain;
import app.core.engine.pipeline.Request;
import app.core.engine.pipeline.model.Context;
import app.core.engine.pipeline.model.Grammar;
import app.core.engine.pipeline.model.Handle;
import app.core.engine.pipeline.model.Listener;
import app.core.engine.pipeline.model.Options;

/**
 * Base for hooks: every method returns its last argument unchanged, so subclasses override only what they need.
 */
public abstract class PassThroughHolder {
    /**
     * Neither callback nor chain is touched here; the accumulator, null included, is returned
     * exactly as received.
     */
    public Call<?> intercept(Request request, Callback callback, Chain chain, Call<?> accumulator) { return accumulator; }
    /**
     * Unlike intercept, no callback is passed; the accumulator still comes back exactly as given,
     * null included.
     */
    public Call<?> interceptAsync(Request request, Chain chain, Call<?> accumulator) { return accumulator; }
    public Call<?> dispatch(Request request, Context context, Chain chain, Call<?> accumulator) { return accumulator; }
    public Call<?> process(Request request, Callback callback, Chain chain, Call<?> accumulator) { return accumulator; }
    public Call<?> observe(Request request, Listener observer, Chain chain, Call<?> accumulator) { return accumulator; }
    public Call<?> transform(Request request, Handle handle, Chain chain, Call<?> accumulator) { return accumulator; }
    /**
     * Returns the same list instance rather than a copy, so later changes to the result also
     * change the list the caller passed in.
     */
    public List<Candidate> collect(Request request, Chain chain, List<Candidate> candidates) { return candidates; }
    public Call<?> route(Request request, Grammar grammar, Chain chain, Call<?> accumulator) { return accumulator; }
    public Call<?> prepare(Request request, Options options, Chain chain, Call<?> accumulator) { return accumulator; }
    /**
     * The selector passes through as is; an override returning another selector replaces it in the
     * result.
     */
    public GrammarSelector select(Request request, Chain chain, GrammarSelector accumulator) { return accumulator; }
    /**
     * Same contract as collect: the given list instance is returned.
     */
    public List<Candidate> gather(Request request, Chain chain, List<Candidate> accumulator) { return accumulator; }
}
