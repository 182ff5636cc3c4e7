/*
 * Checks the game's ordered maps through c_IntMap7 and c_StringMap5. The helpers build a map from
 * keys, read it back in enumeration order and, through blackHeight, walk the tree from m_root to
 * check parent links, colours and black heights. The tests cover key order, keys already present,
 * missing keys, removal during enumeration, Clear2, and a random run checked against
 * java.util.TreeMap.
 */
package com.jalmeno.mjdld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;

import org.junit.Test;

/**
 * The maps are red-black trees ordered by their compare method. c_IntMap7 (int to int, as the
 * game keeps item counts and hero ids) stands for the int maps; c_StringMap5 (path to node list,
 * as c_XMLDoc keeps them) for the string maps and Set.
 */
public class MapTest {
	/**
	 * Maps each key k to k*10 and asserts that each Add8 returns true, so a key repeated in the
	 * arguments fails the test; with no keys the map stays empty.
	 */
	private static c_IntMap7 counts(int... keys) {
		c_IntMap7 map = new c_IntMap7().m_IntMap_new();
		for (int k : keys) {
			assertTrue(map.p_Add8(k, k * 10));
		}
		return map;
	}

	/**
	 * Keys come out in enumeration order, which the tests expect to be ascending.
	 */
	private static List<Integer> keys(c_IntMap7 map) {
		List<Integer> out = new ArrayList<>();
		c_NodeEnumerator2 e = map.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			out.add(e.p_NextObject().p_Key());
		}
		return out;
	}

	private static List<Integer> values(c_IntMap7 map) {
		List<Integer> out = new ArrayList<>();
		c_ValueEnumerator7 e = map.p_Values().p_ObjectEnumerator();
		while (e.p_HasNext()) {
			out.add(e.p_NextObject());
		}
		return out;
	}

	/** Checks the red-black rules below t_node and returns its black height. */
	private static int blackHeight(c_Node41 node, c_Node41 parent) {
		// An empty child counts as one black level, so a node with two null children has height 1
		// plus its own colour.
		if (node == null) {
			return 1;
		}
		assertSame(parent, node.m_parent);
		// Colour -1 is red and 1 is black here: a red node may not have a red child.
		if (node.m_color == -1) {
			assertFalse(node.m_left != null && node.m_left.m_color == -1);
			assertFalse(node.m_right != null && node.m_right.m_color == -1);
		}
		int left = blackHeight(node.m_left, node);
		assertEquals(left, blackHeight(node.m_right, node));
		// Only black nodes add to the height; e.g. a black root with two red leaf children gives 1
		// + 0 from each child, then 1 + 1 = 2.
		return left + (node.m_color == 1 ? 1 : 0);
	}

	// --- order ---

	@Test
	public void keysAddedOutOfOrderComeBackInKeyOrder() {
		c_IntMap7 map = counts(50, 10, 90, 30, 70, -5, 20);
		assertEquals(Arrays.asList(-5, 10, 20, 30, 50, 70, 90), keys(map));
		// Values follow the order of their keys, not the order of insertion: -5 maps to -50 and
		// comes first.
		assertEquals(Arrays.asList(-50, 100, 200, 300, 500, 700, 900), values(map));
		assertEquals(7, map.p_Count());
		// The root must be black.
		assertEquals(1, map.m_root.m_color);
		blackHeight(map.m_root, null);
	}

	@Test
	public void emptyMapEnumeratesNothing() {
		c_IntMap7 map = counts();
		assertEquals(0, map.p_Count());
		assertFalse(map.p_ObjectEnumerator().p_HasNext());
		assertFalse(map.p_Values().p_ObjectEnumerator().p_HasNext());
	}

	// --- Add, Update, Set on a key that is there ---

	@Test
	public void addKeepsTheValueOfAKeyThatIsThere() {
		c_IntMap7 map = counts(3, 1, 2);
		// Add8 returns false for a key that is already there and leaves its value 20 in place.
		assertFalse(map.p_Add8(2, 99));
		assertEquals(20, map.p_Get2(2));
		assertEquals(3, map.p_Count());
	}

	@Test
	public void updateReplacesOnlyAKeyThatIsThere() {
		c_IntMap7 map = counts(3, 1, 2);
		assertTrue(map.p_Update4(2, 99));
		assertEquals(99, map.p_Get2(2));
		assertFalse(map.p_Update4(4, 40));
		assertFalse(map.p_Contains2(4));
		assertEquals(3, map.p_Count());
	}

	@Test
	public void setInsertsOrReplaces() {
		c_StringMap5 paths = new c_StringMap5().m_StringMap_new();
		c_List10 first = new c_List10().m_List_new();
		c_List10 second = new c_List10().m_List_new();
		assertTrue(paths.p_Set7("root/b", first));
		assertTrue(paths.p_Set7("root/a", new c_List10().m_List_new()));
		// Set7 returns true for a new key and false when it replaces a value; in both cases it
		// stores the value.
		assertFalse(paths.p_Set7("root/b", second));
		assertSame(second, paths.p_Get("root/b"));
		assertNotSame(second, paths.p_Get("root/a"));
		assertNull(paths.p_Get("root/c"));
	}

	// --- missing keys ---

	@Test
	public void missingKeyGivesZeroAndRemovesNothing() {
		c_IntMap7 map = counts(1, 2);
		assertFalse(map.p_Contains2(7));
		// A missing key gives 0 from Get2 and null from FindNode2, so Get2 alone cannot tell a
		// missing key from a key mapped to 0.
		assertEquals(0, map.p_Get2(7));
		assertNull(map.p_FindNode2(7));
		assertFalse(map.p_Remove6(7));
		assertEquals(2, map.p_Count());
	}

	// --- Remove and Clear ---

	@Test
	public void removeTakesOutOneKeyAndKeepsTheOrder() {
		c_IntMap7 map = counts(50, 10, 90, 30, 70);
		assertTrue(map.p_Remove6(50));
		assertTrue(map.p_Remove6(10));
		assertFalse(map.p_Contains2(50));
		assertEquals(Arrays.asList(30, 70, 90), keys(map));
		assertEquals(Arrays.asList(300, 700, 900), values(map));
		blackHeight(map.m_root, null);
	}

	@Test
	public void removingTheCurrentNodeWhileEnumeratingVisitsTheRest() {
		c_IntMap7 map = counts(4, 2, 6, 1, 3, 5, 7);
		List<Integer> seen = new ArrayList<>();
		c_NodeEnumerator2 e = map.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_Node41 node = e.p_NextObject();
			int key = node.p_Key();
			seen.add(key);
			// The even keys 2, 4 and 6 are removed as they are visited. The enumerator still
			// yields 3, 5 and 7 afterwards, and each removed node keeps its key and value.
			if (key % 2 == 0) {
				// as the forms do: remove by the node's key, then still use the node's value
				map.p_Remove6(key);
				assertEquals(key, node.p_Key());
				assertEquals(key * 10, node.p_Value());
			}
		}
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7), seen);
		assertEquals(Arrays.asList(1, 3, 5, 7), keys(map));
	}

	@Test
	public void clearEmptiesTheMap() {
		c_IntMap7 map = counts(1, 2, 3);
		map.p_Clear2();
		assertEquals(0, map.p_Count());
		assertFalse(map.p_Contains2(1));
		// After Clear2 the map takes key 1 again as a new key.
		assertTrue(map.p_Add8(1, 5));
		assertEquals(5, map.p_Get2(1));
	}

	@Test
	public void manyAddsAndRemovesKeepTheTreeBalancedAndOrdered() {
		// The fixed seed 7 makes the shuffle and the removals the same on every run.
		Random random = new Random(7);
		List<Integer> shuffled = new ArrayList<>();
		for (int i = 0; i < 500; i++) {
			shuffled.add(i);
		}
		Collections.shuffle(shuffled, random);
		c_IntMap7 map = new c_IntMap7().m_IntMap_new();
		TreeMap<Integer, Integer> expected = new TreeMap<>();
		for (int k : shuffled) {
			map.p_Add8(k, -k);
			expected.put(k, -k);
		}
		for (int i = 0; i < 300; i++) {
			// Keys are drawn from 0 to 599 but only 0 to 499 were added, and a key may be drawn
			// twice, so some removals miss. Remove6 must return false exactly when TreeMap.remove
			// returns null.
			int k = random.nextInt(600);
			assertEquals(expected.remove(k) != null, map.p_Remove6(k));
			blackHeight(map.m_root, null);
		}
		assertEquals(new ArrayList<>(expected.keySet()), keys(map));
		// Each value is -k, so in key order the values run 0, -1, -2 and so on for the keys that
		// are left.
		assertEquals(new ArrayList<>(expected.values()), values(map));
		assertEquals(expected.size(), map.p_Count());
	}
}
