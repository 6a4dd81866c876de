/*
 * Defines the contract for a lookup strategy. Each operation takes a grammar element, hook or
 * request, together with a sink or lens and a target class, and returns a helper for that class.
 * Subclasses must implement the five abstract factories; the remaining operations are optional
 * overrides.
 */
package app.registry.core.engine.lookup;

import app.registry.core.engine.Request;
import app.registry.core.engine.resolve.Resolution;
import app.registry.core.engine.Result;
import app.registry.core.core.Verdict;
import app.registry.core.core.Outcome;
import app.registry.core.engine.flow.Sink;
import app.registry.core.engine.flow.Lens;
import app.registry.core.engine.binding.Binder;
import app.registry.core.engine.binding.Bridge;
import app.registry.core.engine.Hook;
import app.registry.core.engine.Loader;
import app.registry.core.engine.Probe;
import app.registry.core.engine.Span;
import app.registry.core.engine.text.Token;
import app.registry.core.engine.mapping.Mapper;

// Non-abstract lookups default to null until a subclass overrides them.
public abstract class Lookup {



    public Result match(GrammarElement<?> g, Sink s, Class<?> t) { return null; }



    /**
     * Required: every concrete lookup must produce a binder for the given element and target type.
     */
    public abstract Binder<?> bind(GrammarElement<?> g, Sink s, Class<?> t);





    public abstract Loader<?> load(Hook b, Sink s, Class<?> t);



    public Verdict check(GrammarElement<?> g, Sink s, Class<?> t) { return null; }



    public abstract Probe probe(Hook b, Sink s, Class<?> t);





    public Outcome<?> decide(GrammarElement<?> g, Sink s, Class<?> t) { return null; }



    /**
     * Unlike the sink-based operations, routing works from a request and a lens and returns a
     * plain Object, so the signature gives callers no result type.
     */
    public Object route(Request r, Lens x, Class<?> t) { return null; }



    public Resolution locate(GrammarElement<?> g, Sink s, Class<?> t) { return null; }





    public abstract Bridge scan(GrammarElement<?> g, Sink s, Class<?> t);



    public abstract Span<?> open(Request r, Sink s, Class<?> t);



    /**
     * Sampling is the only operation that takes no sink or lens.
     */
    public Token sample(GrammarElement<?> g, Class<?> t) { return null; }



    public Mapper<?, ?> transform(GrammarElement<?> g, Sink s, Class<?> t) { return null; }
}
