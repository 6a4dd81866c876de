package app.core.engine.model.RefreshEvent.nodes.serial;

import app.core.engine.model.RefreshEvent.nodes.FieldNode;

public class RefreshEvent extends FieldNode
{
    private static final long serialVersionUID = 1L;
    /**
     * Null until attach is called, which points it and the inherited recyclerView at the same
     * node.
     */
    public app.core.engine.model.RefreshEvent.nodes.serial.RefreshEvent emptyLayout;
    
    public RefreshEvent(String name)
    {
        super(name);
    }
    
    // Stores the given node both here and in the inherited recyclerView field.
    public void attach(app.core.engine.model.RefreshEvent.nodes.serial.RefreshEvent visitedNode)
    {
        emptyLayout = visitedNode;
        recyclerView = visitedNode;
    }
}
