package app.engine.runtime.core;

public interface Nodes {
    interface Node {
    }

    interface Branch extends Node {
    }

    interface Handle extends Node {
    }

    interface Inner extends Node {
    }

    interface Tree extends Node {
    }

    /** A task is visited as the callback it runs. */
    interface Task extends Node, Callback {
    }
}
