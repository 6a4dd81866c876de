/*
 * Serializable container that exposes a public array of TypeNode entries.
 */
package app.core.engine.model.RefreshEvent.nodes.serial;

import java.io.Serializable;

public class Options implements Serializable
{
    private static final long serialVersionUID = 1L;
    public TypeNode[] types;

}
