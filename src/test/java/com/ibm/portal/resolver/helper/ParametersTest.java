/*
 * Tests the static Parameters helpers over a map from names to String arrays. The typed reads
 * parse the first value and fall back to the default when the name is missing or has no values.
 * The write helpers differ in whether they reuse or copy arrays.
 */
package com.ibm.portal.resolver.helper;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ParametersTest {

	@Test
	void typedReadsFallBackToDefaultsAndParseValues() {
		Map<String, String[]> p = new HashMap<>();
		// Typed reads use only the first value, so "n" reads as 42 and the 7 is ignored.
		p.put("n", new String[] { "42", "7" });
		p.put("b", new String[] { "true" });
		p.put("d", new String[] { "2.5" });
		// An empty array counts as absent: the read below returns its default "x".
		p.put("empty", new String[0]);

		assertEquals(42, Parameters.getParameter("n", p, 0));
		// The cast picks the boxed overload. The value is still parsed; the null default applies
		// only when the name is absent.
		assertEquals(Integer.valueOf(42), Parameters.getParameter("n", p, (Integer) null));
		assertTrue(Parameters.getParameter("b", p, false));
		assertEquals(2.5, Parameters.getParameter("d", p, 0.0));
		// 2.5 is exact in float, so the boxed Float compares equal with no rounding.
		assertEquals(Float.valueOf(2.5f), Parameters.getParameter("d", p, (Float) null));
		assertEquals(9, Parameters.getParameter("missing", p, 9));
		assertEquals("x", Parameters.getParameter("empty", p, "x"));
		assertNull(Parameters.getParameter("missing", p));
		assertArrayEquals(new String[] { "42", "7" }, Parameters.getParameters("n", p));
		assertArrayEquals(new String[] { "z" }, Parameters.getParameters("missing", p, new String[] { "z" }));
	}

	@Test
	void valueThatDoesNotParseThrows() {
		Map<String, String[]> p = new HashMap<>();
		p.put("n", new String[] { "forty" });
		assertThrows(NumberFormatException.class, () -> Parameters.getParameter("n", p, 0));
		// A boxed default does not hide a parse failure: defaults apply to absent names, not to
		// values that fail to parse.
		assertThrows(NumberFormatException.class, () -> Parameters.getParameter("n", p, (Double) null));
	}

	@Test
	void setAddRemoveAndContains() {
		Map<String, String[]> p = new HashMap<>();
		Parameters.setParameter("k", "a", p);
		String[] kept = p.get("k");
		// When the key already holds a one-element array, setParameter writes into that array
		// instead of replacing it, so the reference taken above stays in the map.
		Parameters.setParameter("k", "b", p);
		assertSame(kept, p.get("k"));
		assertArrayEquals(new String[] { "b" }, p.get("k"));

		// Adding builds a new, longer array, so kept keeps its single value "b" while the map
		// holds all four values.
		Parameters.addParameter("k", "c", p);
		Parameters.addParameters("k", new String[] { "d", "e" }, p);
		assertArrayEquals(new String[] { "b", "c", "d", "e" }, p.get("k"));
		assertArrayEquals(new String[] { "b" }, kept);

		String[] values = { "x", "y" };
		Parameters.setParameters("m", values, p);
		// setParameters copies the caller's array, so this change does not reach the map.
		values[0] = "changed";
		assertArrayEquals(new String[] { "x", "y" }, p.get("m"));

		assertTrue(Parameters.containsParameter(p, "k", "d"));
		assertFalse(Parameters.containsParameter(p, "k", "z"));
		assertFalse(Parameters.containsParameter(p, "none", "d"));

		// removeParameter returns the values it took out, here the copy stored by setParameters.
		assertArrayEquals(new String[] { "x", "y" }, Parameters.removeParameter("m", p));
		assertFalse(p.containsKey("m"));
	}
}
