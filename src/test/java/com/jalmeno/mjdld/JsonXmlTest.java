/*
 * Tests the game's JSON reader and writer and its XML parser on their own, with no game host. Text
 * goes through c_JSONData.m_ReadJSON into a tree of c_JSONObject and c_JSONArray items, which the
 * tests read back through typed getters that take defaults. A plist string goes through
 * bb_xml.g_ParseXML into c_XMLNode trees, walked the way a sprite sheet reader walks them. setUp
 * must run before any JSON read, since the tokeniser relies on the shared static
 * c_JSONToken.m_reusableToken. Each XML parse gets its own c_XMLError, so one failure's flag and
 * position never carry into the next check.
 */
package com.jalmeno.mjdld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class JsonXmlTest {
	/**
	 * Runs before each test, so every test starts with a newly built shared token whatever an
	 * earlier test left in it.
	 */
	@Before
	public void setUp() {
		// bbInit does this at start-up; the tokeniser needs the shared token.
		c_JSONToken.m_reusableToken = (new c_JSONToken()).m_JSONToken_new(-1, null);
	}

	@Test
	public void readsNestedJsonWithDefaults() {
		// One text covers the tokeniser's side paths: line and block comments, escaped quotes,
		// newline, unicode and backslash escapes, an exponent number, a JSON null, and a number
		// held as a string.
		String text = "{\n"
				+ "  // a comment\n"
				+ "  \"name\": \"Li \\\"Bai\\\"\\n\\u4e2d\\\\x\",\n"
				+ "  \"level\": 12,\n"
				+ "  \"rate\": 0.5,\n"
				+ "  \"big\": 1e3,\n"
				+ "  \"vip\": true,\n"
				+ "  \"banned\": false,\n"
				+ "  \"guild\": null,\n"
				+ "  \"count\": \"7\",\n"
				+ "  \"heroes\": [ {\"id\": 1, \"star\": 3}, {\"id\": 2} ],\n"
				+ "  \"pos\": [1, -2, 3.5],\n"
				+ "  /* block */ \"nested\": {\"a\": {\"b\": \"deep\"}}\n"
				+ "}";
		c_JSONDataItem root = c_JSONData.m_ReadJSON(text);
		// bb_std_lang.as gives null when the item is not of the class asked for; the last check of
		// this test relies on that.
		c_JSONObject obj = bb_std_lang.as(c_JSONObject.class, root);
		assertNotNull(obj);
		// Type code 1 marks an object here; the null member below carries code 7.
		assertEquals(1, obj.m_dataType);
		assertEquals("Li \"Bai\"\n\u4e2d\\x", obj.p_GetItem2("name", ""));
		// The int getter p_GetItem3 and the string getter p_GetItem2 read the same member, so a
		// number also reads back as its text "12".
		assertEquals(12, obj.p_GetItem3("level", 0));
		assertEquals("12", obj.p_GetItem2("level", ""));
		// A missing key gives the caller's default from each typed getter, and null from the
		// untyped p_GetItem.
		assertEquals(-1, obj.p_GetItem3("missing", -1));
		assertEquals("none", obj.p_GetItem2("missing", "none"));
		assertNull(obj.p_GetItem("missing"));
		assertEquals(0.5f, obj.p_GetItem4("rate", 0.0f), 0f);
		// The int getter on 0.5 gives 0, not the default 9: a float member is converted rather
		// than replaced by the default.
		assertEquals(0, obj.p_GetItem3("rate", 9));
		assertEquals(1000f, obj.p_GetItem4("big", 0.0f), 0f);
		assertTrue(obj.p_GetItem5("vip", false));
		assertFalse(obj.p_GetItem5("banned", true));
		assertTrue(obj.p_GetItem5("missing", true));
		// A number held as the string "7" still reads as the int 7.
		assertEquals(7, obj.p_GetItem3("count", 0));
		// null is there, but the typed getters give their defaults for it
		assertNotNull(obj.p_GetItem("guild"));
		assertEquals(7, obj.p_GetItem("guild").m_dataType);
		assertEquals(5, obj.p_GetItem3("guild", 5));
		assertEquals("x", obj.p_GetItem2("guild", "x"));

		c_JSONArray heroes = bb_std_lang.as(c_JSONArray.class, obj.p_GetItem("heroes"));
		assertEquals(2, heroes.m_values.p_Count());
		c_JSONObject hero = bb_std_lang.as(c_JSONObject.class, heroes.m_values.p_Get2(0));
		assertEquals(3, hero.p_GetItem3("star", 0));
		c_JSONObject hero2 = bb_std_lang.as(c_JSONObject.class, heroes.m_values.p_Get2(1));
		assertEquals(2, hero2.p_GetItem3("id", 0));
		// The second hero has no star, so the default 1 comes back; the first hero's 3 does not
		// leak into it.
		assertEquals(1, hero2.p_GetItem3("star", 1));
		int ids = 0;
		// The enumerator hands out the array's elements, whose ids 1 and 2 sum to 3.
		c_Enumerator7 e = heroes.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			ids += bb_std_lang.as(c_JSONObject.class, e.p_NextObject()).p_GetItem3("id", 0);
		}
		assertEquals(3, ids);

		c_JSONArray pos = bb_std_lang.as(c_JSONArray.class, obj.p_GetItem("pos"));
		// Array elements convert through p_ToInt and p_ToFloat, and the sign of -2 is kept.
		assertEquals(-2, pos.m_values.p_Get2(1).p_ToInt());
		assertEquals(3.5f, pos.m_values.p_Get2(2).p_ToFloat(), 0f);

		c_JSONObject a = bb_std_lang.as(c_JSONObject.class,
				bb_std_lang.as(c_JSONObject.class, obj.p_GetItem("nested")).p_GetItem("a"));
		assertEquals("deep", a.p_GetItem2("b", ""));
		// Asking for the array as an object gives null rather than throwing.
		assertNull(bb_std_lang.as(c_JSONObject.class, obj.p_GetItem("pos")));
	}

	@Test
	public void enumeratesMembersAndWritesJson() {
		c_JSONObject obj = bb_std_lang.as(c_JSONObject.class,
				c_JSONData.m_ReadJSON("{\"b\":[true,null,\"x\\\"y\"],\"a\":1}"));
		// Members come out as a then b although the text gave b first; p_Names and p_ToString
		// below follow the same key order.
		c_JSONObjectEnumerator e = obj.p_ObjectEnumerator();
		c_JSONObjectMember first = e.p_NextObject();
		assertEquals("a", first.m_name);
		assertEquals(1, first.p_ToInt());
		assertEquals("b", e.p_NextObject().m_name);
		assertFalse(e.p_HasNext());
		c_KeyEnumerator names = obj.p_Names().p_ObjectEnumerator();
		assertEquals("a", names.p_NextObject());
		assertEquals("b", names.p_NextObject());
		assertFalse(names.p_HasNext());
		// p_ToString writes compact JSON with no spaces, keeps true and null as literals and
		// escapes the inner quote again.
		assertEquals("{\"a\":1,\"b\":[true,null,\"x\\\"y\"]}", obj.p_ToString());
		// Reading the written text and writing it again gives the same string, so the output is
		// stable under a round trip.
		assertEquals(obj.p_ToString(), c_JSONData.m_ReadJSON(obj.p_ToString()).p_ToString());
		// Blank space around an empty object is dropped when written back.
		assertEquals("{}", c_JSONData.m_ReadJSON(" { } ").p_ToString());
		assertEquals("[]", c_JSONData.m_ReadJSON("[]").p_ToString());
	}

	@Test
	public void textThatIsNotJsonGivesNull() {
		// Every malformed input gives null rather than throwing: empty text, plain words, an HTML
		// page, an unclosed object, a missing colon, a trailing comma, an unquoted key and text
		// after a complete array.
		assertNull(c_JSONData.m_ReadJSON(""));
		assertNull(c_JSONData.m_ReadJSON("not json"));
		assertNull(c_JSONData.m_ReadJSON("<html><body>502</body></html>"));
		assertNull(c_JSONData.m_ReadJSON("{\"a\":1"));
		assertNull(c_JSONData.m_ReadJSON("{\"a\" 1}"));
		assertNull(c_JSONData.m_ReadJSON("{\"a\":1,}"));
		assertNull(c_JSONData.m_ReadJSON("{a:1}"));
		assertNull(c_JSONData.m_ReadJSON("[1,2] tail"));
		// A packet given such a reply refuses it.
		assertFalse(new c_sPktObj().m_sPktObj_new().p_Recv("<html><body>502</body></html>", true));
	}

	/**
	 * A sprite-sheet plist holds a frames dict, whose keys are frame names and whose values are
	 * dicts, and a metadata dict that names the texture file. The declaration, DOCTYPE, comment,
	 * &amp; entity and space-padded integer make the parser's side paths run.
	 */
	static final String PLIST = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<!DOCTYPE plist PUBLIC \"-//Apple Computer//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">\n"
			+ "<plist version=\"1.0\">\n"
			+ "    <dict>\n"
			+ "        <key>frames</key>\n"
			+ "        <dict>\n"
			+ "            <key>btn_ok.png</key>\n"
			+ "            <dict>\n"
			+ "                <key>width</key>\n"
			+ "                <integer>40</integer>\n"
			+ "                <key>height</key>\n"
			+ "                <integer>20</integer>\n"
			+ "                <key>offsetX</key>\n"
			+ "                <real>1.5</real>\n"
			+ "            </dict>\n"
			+ "            <!-- second frame -->\n"
			+ "            <key>btn_&amp;cancel.png</key>\n"
			+ "            <dict>\n"
			+ "                <key>x</key>\n"
			+ "                <integer> 42 </integer>\n"
			+ "            </dict>\n"
			+ "        </dict>\n"
			+ "        <key>metadata</key>\n"
			+ "        <dict>\n"
			+ "            <key>format</key>\n"
			+ "            <integer>0</integer>\n"
			+ "            <key>realTextureFileName</key>\n"
			+ "            <string>ui_buttons.png</string>\n"
			+ "            <key>premultiplied</key>\n"
			+ "            <true/>\n"
			+ "        </dict>\n"
			+ "    </dict>\n"
			+ "</plist>\n";

	@Test
	public void readsPlistAsTheSpriteSheetDoes() {
		// A fresh error object for this parse; the assertions read its m_error flag afterwards.
		c_XMLError err = new c_XMLError().m_XMLError_new();
		c_XMLDoc doc = bb_xml.g_ParseXML(PLIST, err, 1);
		assertNotNull(doc);
		assertFalse(err.m_error);
		assertEquals("plist", doc.m_name);
		// The lookup asks for VERSION while the text has version, and still finds the value.
		assertEquals("1.0", doc.p_GetXMLAttribute("VERSION").m_value);

		c_XMLNode frames = doc.p_GetChild2("dict").p_GetChild2("dict");
		assertTrue(frames.m_valid);
		// p_GetNextSibling("dict") passes over the metadata key node and lands on the metadata
		// dict.
		c_XMLNode meta = frames.p_GetNextSibling("dict");
		assertTrue(meta.m_valid);
		String image = "";
		boolean lastIsImageName = false;
		// Children come back in document order, key then value, so the image name is the node
		// right after the key whose text is realTextureFileName.
		c_Enumerator8 e = meta.p_GetChildren((c_List10) null).p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_XMLNode node = e.p_NextObject();
			if (lastIsImageName) {
				image = node.m_value;
				break;
			}
			lastIsImageName = node.m_value.compareTo("realTextureFileName") == 0;
		}
		assertEquals("ui_buttons.png", image);
		// The self-closing true element becomes a node named true, the metadata dict's last child.
		assertEquals("true", meta.m_lastChild.m_name);

		String names = "";
		int dicts = 0;
		// Only key and dict children are counted, so the comment between the frames adds to
		// neither count; &amp; reads back as a plain ampersand.
		c_Enumerator8 e2 = frames.p_GetChildren((c_List10) null).p_ObjectEnumerator();
		while (e2.p_HasNext()) {
			c_XMLNode item = e2.p_NextObject();
			if (item.m_name.compareTo("key") == 0) {
				names += item.m_value + ";";
			} else if (item.m_name.compareTo("dict") == 0) {
				dicts += 1;
			}
		}
		assertEquals("btn_ok.png;btn_&cancel.png;", names);
		assertEquals(2, dicts);

		c_XMLNode first = frames.p_GetChild2("dict");
		assertEquals("40", first.p_GetChild2("integer").m_value);
		assertEquals("1.5", first.p_GetChild2("real").m_value);
		// The padded integer text comes back trimmed as 42.
		assertEquals("42", first.p_GetNextSibling("dict").p_GetChild2("integer").m_value);
		// A node holding only child elements has empty text.
		assertEquals("", first.m_value);
		// A missing child comes back as a node with m_valid false, not as null.
		assertFalse(doc.p_GetChild2("array").m_valid);
		assertEquals("/plist/dict/dict/dict", first.m_path);
	}

	@Test
	public void malformedXmlGivesTheError() {
		c_XMLError err = new c_XMLError().m_XMLError_new();
		assertNull(bb_xml.g_ParseXML("<plist>\n<dict>\n<key>a</dict>\n</plist>", err, 1));
		assertTrue(err.m_error);
		assertEquals(3, err.m_line);
		assertEquals(7, err.m_column);
		assertTrue(err.p_ToString().contains("line:3"));

		c_XMLError err2 = new c_XMLError().m_XMLError_new();
		// A root that is never closed is an error too, even though no tag mismatches.
		assertNull(bb_xml.g_ParseXML("<plist><dict>", err2, 1));
		assertTrue(err2.m_error);

		c_XMLError err3 = new c_XMLError().m_XMLError_new();
		// An unquoted attribute value fails.
		assertNull(bb_xml.g_ParseXML("<a x=1/>", err3, 1));
		assertTrue(err3.m_error);

		c_XMLError err4 = new c_XMLError().m_XMLError_new();
		// Text with no element at all fails.
		assertNull(bb_xml.g_ParseXML("just text", err4, 1));
		assertTrue(err4.m_error);
	}
}
