// Stand-in for Kawa's gnu.lists.LList: a Scheme list, either Empty or a chain of Pairs.
package gnu.lists;

/**
 * Unlike Kawa's LList, which is a java.util.List, this stub only builds and reverses lists.
 */
public class LList {
    public static final LList Empty = new LList();

    public static LList makeList(Object[] items, int offset) {
        LList list = Empty;
        for (int i = items.length - 1; i >= offset; i--) {
            list = new Pair(items[i], list);
        }
        return list;
    }

    public static LList list1(Object x1) {
        return makeList(new Object[]{x1}, 0);
    }

    public static LList list2(Object x1, Object x2) {
        return makeList(new Object[]{x1, x2}, 0);
    }

    public static LList list4(Object x1, Object x2, Object x3, Object x4) {
        return makeList(new Object[]{x1, x2, x3, x4}, 0);
    }

    public static LList reverseInPlace(Object list) {
        LList reversed = Empty;
        while (list != Empty) {
            Pair pair = (Pair) list;
            list = pair.cdr;
            pair.cdr = reversed;
            reversed = pair;
        }
        return reversed;
    }
}
