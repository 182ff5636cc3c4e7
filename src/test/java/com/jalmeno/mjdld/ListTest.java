/*
 * Checks the game's doubly linked lists on their own. Each list is a ring through a head node, and
 * the typed subclasses for ints, mails, marquees and scene children share adding, indexed reading,
 * removal, forward and backward enumeration, and a stable sort driven by a Compare the subclass
 * supplies. Helpers build lists from plain values and copy them back into java.util lists, so a
 * whole order is compared in one assertion. The removal tests pin what an enumerator does when its
 * list changes: removing the element just handed out is harmless, while elements removed ahead of
 * it are never handed out.
 */
package com.jalmeno.mjdld;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ListTest {
	/**
	 * Builds an int list with p_AddLast30 in argument order; no arguments give an empty list.
	 */
	private static c_List30 ints(int... values) {
		c_List30 list = new c_List30().m_List_new();
		for (int v : values) {
			list.p_AddLast30(v);
		}
		return list;
	}

	/**
	 * Copies the list front to back through its enumerator, so a whole order compares with
	 * List.of.
	 */
	private static List<Integer> walk(c_List30 list) {
		List<Integer> out = new ArrayList<>();
		c_Enumerator18 e = list.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			out.add(e.p_NextObject());
		}
		return out;
	}

	private static c_sMarqueeInfo marquee(int id) {
		c_sMarqueeInfo info = new c_sMarqueeInfo().m_sMarqueeInfo_new();
		info.m_id = id;
		return info;
	}

	/**
	 * Only id and z are set, since the z sort and the identity checks need nothing else.
	 */
	private static c_sObject child(int id, float z) {
		c_sObject obj = new c_sObject();
		obj.m__id = id;
		obj.m__z = z;
		return obj;
	}

	// --- adding and reading ---

	@Test
	public void emptyListIsItsOwnRing() {
		c_List30 list = ints();
		assertEquals(0, list.p_Count());
		// With no elements, the head's succ and pred both point back at the head itself.
		assertSame(list.m__head, list.m__head.m__succ);
		assertSame(list.m__head, list.m__head.m__pred);
		assertFalse(list.p_ObjectEnumerator().p_HasNext());
		assertNull(list.p_GetNode2(0));
	}

	@Test
	public void addLastKeepsOrderAndIndexes() {
		c_List30 list = ints(4, 8, 15);
		assertEquals(3, list.p_Count());
		assertEquals(4, list.p_First());
		assertEquals(15, list.p_Last2());
		assertEquals(8, list.p_Get2(1));
		assertEquals(15, list.p_GetNode2(2).m__data);
		// p_GetNode2 past the last index gives null, while p_Get2 past the end throws, as the next
		// test shows.
		assertNull(list.p_GetNode2(3));
		assertTrue(list.p_Contains2(8));
		assertFalse(list.p_Contains2(16));
		// p_RemoveFirst returns the value it removed.
		assertEquals(4, list.p_RemoveFirst());
		assertEquals(List.of(8, 15), walk(list));
		list.p_Clear2();
		assertEquals(0, list.p_Count());
	}

	@Test(expected = RuntimeException.class)
	public void getPastTheEndIsAnError() {
		// Index 2 of a two-element list raises a RuntimeException.
		ints(1, 2).p_Get2(2);
	}

	@Test
	public void addFirstPutsNewestInFront() {
		// the mail list: each mail read from the server goes in front
		c_List33 mails = new c_List33().m_List_new();
		c_sEmailItem a = new c_sEmailItem().m_sEmailItem_new();
		c_sEmailItem b = new c_sEmailItem().m_sEmailItem_new();
		c_sEmailItem c = new c_sEmailItem().m_sEmailItem_new();
		mails.p_AddFirst(a);
		mails.p_AddFirst(b);
		mails.p_AddFirst(c);
		assertEquals(3, mails.p_Count());
		assertSame(c, mails.p_Get2(0));
		assertSame(a, mails.p_Get2(2));
		// After b goes, the indexes close up: a moves from index 2 to index 1.
		mails.p_Remove11(b);
		assertEquals(2, mails.p_Count());
		assertSame(a, mails.p_Get2(1));
	}

	@Test
	public void insertAndIndexOfAreZeroBased() {
		c_SortableObjectList childs = new c_SortableObjectList().m_SortableObjectList_new();
		c_sObject a = child(1, 0), b = child(2, 0), c = child(3, 0), d = child(4, 0);
		childs.p_AddLast3(b);
		childs.p_Insert(0, a);
		// An index past the end appends, so d lands last; inserting c at 2 then gives a, b, c, d.
		childs.p_Insert(9, d);
		childs.p_Insert(2, c);
		assertArrayEquals(new c_sObject[] {a, b, c, d}, childs.p_ToArray());
		assertTrue(childs.p_Contains(c));
		childs.p_Remove5(c);
		assertFalse(childs.p_Contains(c));
		assertEquals(3, childs.p_Count());
	}

	// --- removal while enumerating ---

	@Test
	public void removingTheElementJustHandedOutIsSafe() {
		c_List30 list = ints(1, 2, 3, 4, 5);
		List<Integer> seen = new ArrayList<>();
		c_Enumerator18 e = list.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			int v = e.p_NextObject();
			seen.add(v);
			// Removing the even value just handed out leaves the walk intact: all five are seen
			// and only the evens are gone.
			if (v % 2 == 0) {
				list.p_Remove6(v);
			}
		}
		assertEquals(List.of(1, 2, 3, 4, 5), seen);
		assertEquals(List.of(1, 3, 5), walk(list));
	}

	@Test
	public void removingTheNextElementSkipsIt() {
		c_List30 list = ints(1, 2, 3, 4);
		List<Integer> seen = new ArrayList<>();
		c_Enumerator18 e = list.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			int v = e.p_NextObject();
			seen.add(v);
			// Removing 2 and 3 while positioned on 1 makes the next step go straight to 4.
			if (v == 1) {
				list.p_Remove6(2);
				list.p_Remove6(3);
			}
		}
		assertEquals(List.of(1, 4), seen);
		assertEquals(List.of(1, 4), walk(list));
	}

	@Test
	public void removeTakesEveryEqualElement() {
		c_List30 list = ints(7, 1, 7, 7, 2);
		// One call removes all three 7s, not just the first.
		list.p_Remove6(7);
		assertEquals(List.of(1, 2), walk(list));
	}

	// --- walking backwards ---

	@Test
	public void backwardsWalksTailFirstAndSurvivesRemoval() {
		c_SortableObjectList childs = new c_SortableObjectList().m_SortableObjectList_new();
		c_sObject a = child(1, 0), b = child(2, 0), c = child(3, 0);
		childs.p_AddLast3(a);
		childs.p_AddLast3(b);
		childs.p_AddLast3(c);
		List<c_sObject> seen = new ArrayList<>();
		// p_Backwards starts from the tail; removing c as it is handed out still lets b and then a
		// follow.
		c_BackwardsEnumerator e = childs.p_Backwards().p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_sObject o = e.p_NextObject();
			seen.add(o);
			if (o == c) {
				childs.p_Remove5(c);
			}
		}
		assertEquals(List.of(c, b, a), seen);
		assertArrayEquals(new c_sObject[] {a, b}, childs.p_ToArray());
		// the nodes chain both ways through the head
		assertSame(b, childs.p__Begin().p__Next().m__data);
		assertNull(childs.p__Begin().p__Next().p__Next());
		assertNull(childs.p__Begin().p__Prev());
	}

	// --- sorting by the subclass's Compare ---

	@Test
	public void sortOneFollowsCompareAndZeroReversesIt() {
		// c_sMarqueeInfoList compares rhs.id - lhs.id: ascending by that puts the higher id first
		c_sMarqueeInfoList list = new c_sMarqueeInfoList().m_sMarqueeInfoList_new();
		int[] ids = {30, 10, 50, 20, 40, 10};
		for (int id : ids) {
			list.p_AddLast32(marquee(id));
		}
		// Sort(1) orders by Compare ascending, which here means higher id first; Sort(0) gives the
		// reverse order, with the two 10s kept together.
		list.p_Sort(1);
		assertEquals(List.of(50, 40, 30, 20, 10, 10), marqueeIds(list));
		list.p_Sort(0);
		assertEquals(List.of(10, 10, 20, 30, 40, 50), marqueeIds(list));
		// the ring is whole after sorting: the head links back to both ends
		assertEquals(50, list.m__head.m__pred.m__data.m_id);
		assertSame(list.m__head, list.m__head.m__pred.m__succ);
		assertSame(list.m__head, list.m__head.m__succ.m__pred);
	}

	@Test
	public void sortKeepsEqualElementsInOrder() {
		c_sMarqueeInfoList list = new c_sMarqueeInfoList().m_sMarqueeInfoList_new();
		c_sMarqueeInfo first = marquee(5), second = marquee(5), other = marquee(9);
		list.p_AddLast32(first);
		list.p_AddLast32(other);
		list.p_AddLast32(second);
		// 9 comes first, and the two 5s keep their insertion order, so the sort is stable.
		list.p_Sort(1);
		c_Enumerator19 e = list.p_ObjectEnumerator();
		assertSame(other, e.p_NextObject());
		assertSame(first, e.p_NextObject());
		assertSame(second, e.p_NextObject());
	}

	@Test
	public void sortOfEmptyAndSingleListsIsHarmless() {
		c_sMarqueeInfoList list = new c_sMarqueeInfoList().m_sMarqueeInfoList_new();
		// Sorting an empty list and a one-element list changes nothing and does not throw.
		list.p_Sort(1);
		assertTrue(marqueeIds(list).isEmpty());
		list.p_AddLast32(marquee(3));
		list.p_Sort(0);
		assertEquals(List.of(3), marqueeIds(list));
	}

	@Test
	public void childrenSortByTheirZRule() {
		c_SortableObjectList childs = new c_SortableObjectList().m_SortableObjectList_new();
		c_sObject a = child(1, 2), b = child(2, 0), c = child(3, 1);
		childs.p_AddLast3(a);
		childs.p_AddLast3(b);
		childs.p_AddLast3(c);
		// every rule off: Compare2 gives 0 and the order stays
		childs.p_Sort(1);
		assertArrayEquals(new c_sObject[] {a, b, c}, childs.p_ToArray());
		// With m__rule2 at 1, the z values 2, 0, 1 come out ascending as b, c, a; at 0 they come
		// out descending as a, c, b.
		childs.m__rule2 = 1;
		childs.p_Sort(1);
		assertArrayEquals(new c_sObject[] {b, c, a}, childs.p_ToArray());
		childs.m__rule2 = 0;
		childs.p_Sort(1);
		assertArrayEquals(new c_sObject[] {a, c, b}, childs.p_ToArray());
	}

	@Test(expected = RuntimeException.class)
	public void aListWithoutCompareCannotSort() {
		// c_List32 gives no ordering of its own, so sorting two elements throws; the marquee
		// subclass supplies the Compare.
		c_List32 plain = new c_List32().m_List_new();
		plain.p_AddLast32(marquee(1));
		plain.p_AddLast32(marquee(2));
		plain.p_Sort(1);
	}

	/**
	 * Takes the base c_List32 type so that the marquee list can be passed in; copies the ids in
	 * list order.
	 */
	private static List<Integer> marqueeIds(c_List32 list) {
		List<Integer> out = new ArrayList<>();
		c_Enumerator19 e = list.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			out.add(e.p_NextObject().m_id);
		}
		return out;
	}
}
