package app.core.engine.model.RefreshEvent.nodes.serial;

import app.core.engine.model.RefreshEvent.nodes.FieldNode;

public class RefreshEvent extends FieldNode
{
    private static final long serialVersionUID = 1L;
    /**
     * Null until attach is called, which points it and the inherited link at the same
     * node.
     */
    public RefreshEvent attached;
    
    public RefreshEvent(String name)
    {
        super(name);
    }
    
    // Stores the given node both here and in the inherited link field.
    public void attach(RefreshEvent node)
    {
        attached = node;
        link = node;
    }
}
