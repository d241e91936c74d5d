/*
 * Tests a key-sorted, doubly linked list of counts whose nodes come from a shared pool, driving it
 * only through addOrUpdate and the lookup methods. Each test builds its own list with list(), so
 * tests share nothing but the pool, which exists once starting the emulator has constructed the
 * canvas.
 */
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

// Keyed counts on the node pool that the MIDlet's canvas sets up
public class PooledListNodeTest {

    @BeforeClass
    public static void startEmulator() throws Exception {
        IMAESC1Test.startEmulator();
    }

    // List 2, 5, 9 built through addOrUpdate
    static PooledListNode list() {
        PooledListNode head = PooledListNode.obtain();
        head.key = 2;
        head.value = 1;
        PooledListNode.addOrUpdate(head, 9, 100, 1);
        // Key 5 is added after 9 on purpose, so its landing between 2 and 9 proves sorted
        // insertion.
        PooledListNode.addOrUpdate(head, 5, 100, 1);
        return head;
    }

    @Test
    public void newKeysGoInKeyOrder() {
        PooledListNode head = list();
        assertEquals(5, head.next.key);
        assertEquals(9, head.next.next.key);
        assertSame(head.next, head.next.next.prev);
        // An unknown key with delta 0 adds no node.
        PooledListNode.addOrUpdate(head, 7, 100, 0);
        assertNull(head.findByKey(7));
        // A key below the head's takes the head the caller holds; the old entry moves after it
        PooledListNode.addOrUpdate(head, 1, 100, 3);
        assertEquals(1, head.key);
        assertEquals(3, head.value);
        assertEquals(2, head.next.key);
        assertEquals(1, head.next.value);
        assertSame(head, head.next.prev);
        assertEquals(4, head.size());
    }

    @Test
    public void knownKeyTakesDeltaCappedAtMax() {
        PooledListNode head = list();
        PooledListNode.addOrUpdate(head, 5, 10, 4);
        assertEquals(5, head.next.value);
        // 5 + 20 = 25, capped at the max of 10.
        PooledListNode.addOrUpdate(head, 5, 10, 20);
        assertEquals(10, head.next.value);
    }

    @Test
    public void emptiedKeyGoesBackToPool() {
        PooledListNode head = list();
        PooledListNode five = head.next;
        // 1 - 1 = 0 empties key 5, which unlinks it and returns it to the pool.
        PooledListNode.addOrUpdate(head, 5, 10, -1);
        assertEquals(9, head.next.key);
        assertSame(head, head.next.prev);
        PooledListNode again = PooledListNode.obtain();
        assertSame(five, again);
        assertEquals(0, again.key);
        // Returned so the next obtain at the end hands out the same node again.
        again.recycle();
        // The head, which the caller holds, stays in the list and out of the pool
        PooledListNode.addOrUpdate(head, 2, 10, -1);
        assertSame(head, head.next.prev);
        assertEquals(2, head.size());
        assertSame(five, PooledListNode.obtain());
    }

    @Test
    public void lookUps() {
        PooledListNode head = list();
        assertEquals(9, head.findByKey(9).key);
        // findByKey skips the head itself, so the head's key 2 is not found.
        assertNull(head.findByKey(2));
        assertNull(head.findByKey(4));
        assertEquals(3, head.size());
        assertEquals(5, head.nodeAt(1).key);
        assertNull(head.nodeAt(3));
        assertNull(head.nodeAt(-1));
        // The predecessor of 6 is the last node with a smaller key, here 5.
        assertSame(head.next, head.findPredecessor(6));
        assertEquals(9, head.findPredecessor(20).key);
    }
}
