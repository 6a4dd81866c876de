/*
 * A serializable node whose name is fixed at construction and whose mutable link can point to
 * another FieldNode.
 */
package app.core.engine.model.RefreshEvent.nodes;

import java.io.Serializable;

public class FieldNode implements Serializable {
    private static final long serialVersionUID = 1L;
    public final String name;
    public FieldNode link;

    public FieldNode(String name) {
        this.name = name;
    }
}
