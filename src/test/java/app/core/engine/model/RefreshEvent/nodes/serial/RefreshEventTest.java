/*
 * Checks that attach points both the attached and the link field of a node at the same other node.
 */
package app.core.engine.model.RefreshEvent.nodes.serial;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class RefreshEventTest {
    @Test
    public void attachSetsBothLinks() {
        RefreshEvent node = new RefreshEvent("a");
        RefreshEvent other = new RefreshEvent("b");
        node.attach(other);
        assertSame(other, node.attached);
        assertSame(other, node.link);
    }
}
