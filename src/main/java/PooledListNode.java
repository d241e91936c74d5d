// Pooled doubly linked list node, kept sorted by key.
public final class PooledListNode implements LayoutConstants {

    PooledListNode prev;
    PooledListNode next;
    byte flags;
    int key;
    int value;

    // Static pool
    static PooledListNode[] pool = null;
    static int poolTop = 0;

    // Pre-allocate 512 nodes
    static void initPool() {
        int POOL_SIZE = 512;
        pool = new PooledListNode[POOL_SIZE];
        // poolTop indexes the next free node; -1 means every node is taken.
        poolTop = POOL_SIZE - 1;
        for (int i = 0; i < POOL_SIZE; i++) {
            pool[i] = new PooledListNode();
        }
    }

    // Obtain node from pool
    static PooledListNode obtain() {
        // No bound check: taking more than 512 nodes without recycling makes the index -1 and
        // throws ArrayIndexOutOfBoundsException.
        PooledListNode node = pool[poolTop];
        poolTop--;
        node.reset();
        return node;
    }

    /**
     * Links are not cleared here; obtain() resets them on reuse, so unlink the node before
     * recycling it.
     */
    final void recycle() {
        poolTop++;
        pool[poolTop] = this;
    }

    // Private constructor - only instantiated during pool init.
    private PooledListNode() {
        reset();
    }

    private void reset() {
        prev  = null;
        next  = null;
        flags = 0;
        key   = 0;
        value = 0;
    }

    // Unlink this node from its linked list
    final void unlink() {
        if (null != prev) {
            prev.next = next;
        }
        if (null != next) {
            next.prev = prev;
        }
        next = null;
        prev = null;
    }

    // Insert newNode AFTER this node
    final void insertAfter(PooledListNode newNode) {
        // When this is the tail, newNode.next is left unchanged, so newNode must already be
        // detached.
        if (null != next) {
            next.prev = newNode;
            newNode.next = next;
        }
        next = newNode;
        newNode.prev = this;
    }

    // Get number of nodes in linked list starting from this node
    final int size() {
        int count = 0;
        // This node is counted too, so a lone node gives 1.
        for (PooledListNode node = this; null != node; node = node.next) {
            count++;
        }
        return count;
    }

    // Get node at index
    final PooledListNode nodeAt(int index) {
        // An index equal to the size returns null; a larger one throws NullPointerException.
        if (index < 0) return null;
        PooledListNode node = this;
        for (int i = 0; i < index; i++) {
            node = node.next;
        }
        return node;
    }

    // Returns the node with the given key, else the last node whose key is below it
    // (null if this node's key is already greater)
    private PooledListNode findInsertPoint(int targetKey) {
        if (key == targetKey) {
            return this;
        }
        if (key > targetKey) {
            return null;
        }
        PooledListNode node;
        // Assumes ascending keys; returns the last node whose key is <= targetKey, so 2,5,9 with
        // target 6 gives the 5 node.
        for (node = this; node.next != null; node = node.next) {
            if (node.next.key > targetKey) break;
        }
        return node;
    }

    // Returns the first node whose successor's key is >= targetKey, or the tail.
    final PooledListNode findPredecessor(int targetKey) {
        PooledListNode node;
        for (node = this; null != node; node = node.next) {
            if (null == node.next) {
                return node;
            }
            // Inserting after the result keeps keys ascending; 2,5,9 with target 6 returns the 5
            // node.
            if (node.next.key >= targetKey) {
                return node;
            }
        }
        return node;
    }

    // Apply delta to the node with the given key, adding or removing nodes as needed
    static void addOrUpdate(PooledListNode head, int itemId, int maxVal, int delta) {
        if (head == null) {
            return;
        }
        if (itemId < head.key) {
            if (delta > 0) {
                // The caller holds the head, so the new entry takes it and the head's entry moves
                // to the new node after it.
                PooledListNode node = PooledListNode.obtain();
                node.key = head.key;
                node.value = head.value;
                head.key = itemId;
                head.value = delta;
                head.insertAfter(node);
            }
            return;
        }
        // Never null here, because itemId >= head.key was just checked.
        PooledListNode current = head.findInsertPoint(itemId);
        if (current.key == itemId) {
            int v = GameCanvas.adjust(current.value, maxVal, delta);
            current.value = v;
            // An entry whose value drops to zero or below is removed and its node returned to the
            // pool; the head stays, as the caller holds it.
            if (v <= 0 && head != current) {
                current.unlink();
                current.recycle();
            }
            return;
        }
        // Not found — insert new
        if (delta > 0) {
            PooledListNode node = PooledListNode.obtain();
            node.key = itemId;
            node.value = delta;
            current.insertAfter(node);
        }
    }

    // Get node by key, searching after this node
    final PooledListNode findByKey(int targetKey) {
        // This node's own key is never checked; null means no match after it.
        PooledListNode node = this.next;
        while (node != null) {
            if (node.key == targetKey) break;
            node = node.next;
        }
        return node;
    }
}
