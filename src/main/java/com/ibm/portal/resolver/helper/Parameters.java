package com.ibm.portal.resolver.helper;

import java.util.Map;

/**
 * This class implements a static method that exposes utility methods that deal
 * with parameter maps.
 * 
 */
public class Parameters {

	/**
	 * Gets a single boolean parameter value out of a given parameter map.
	 * 
	 * @param <K>
	 *            is the parameter's key type.
	 * @param key
	 *            is the key of the parameter to retrieve the value of.
	 * @param parameters
	 *            is the parameter map to get the parameter value from.
	 * @param defaultValue
	 *            is the value returned if the parameter is not present in the
	 *            parameter map.
	 * @return the parameter's first value, if present, or <code>defaultValue</code>.
	 */
	public static <K> boolean getParameter(K key, Map<K, String[]> parameters,
			boolean defaultValue) {

		/*
		 * Retrieve the parameter.
		 */
		String value = getParameter(key, parameters);

		/*
		 * Check whether the parameter is present.
		 */
		if (value != null) {
			/*
			 * Return the value, pumped up to an object, as a primitive, boolean
			 * value.
			 */
			return Boolean.valueOf(value).booleanValue();
		} else {
			/*
			 * Return the default value.
			 */
			return defaultValue;
		}
	}

	/**
	 * Gets a single integer parameter value out of a given parameter map.
	 * 
	 * @param <K>
	 *            is the parameter's key type.
	 * @param key
	 *            is the key of the parameter to retrieve the value of.
	 * @param parameters
	 *            is the parameter map to get the parameter value from.
	 * @param defaultValue
	 *            is the value returned if the parameter is not present in the
	 *            parameter map.
	 * @return the parameter's first value, if present, or <code>defaultValue</code>.
	 * @exception NumberFormatException
	 *                if the parameter value does not contain a parsable integer.
	 */
	public static <K> Integer getParameter(K key, Map<K, String[]> parameters,
			Integer defaultValue) {

		/*
		 * Retrieve the parameter.
		 */
		String value = getParameter(key, parameters);

		/*
		 * Check whether the parameter is present.
		 */
		if (value != null) {
			/*
			 * Return the value, pumped up to an object.
			 */
			return Integer.valueOf(value);
		} else {
			/*
			 * Return the default value.
			 */
			return defaultValue;
		}
	}

	/**
	 * Gets a single float parameter value out of a given parameter map.
	 * 
	 * @param <K>
	 *            is the parameter's key type.
	 * @param key
	 *            is the key of the parameter to retrieve the value of.
	 * @param parameters
	 *            is the parameter map to get the parameter value from.
	 * @param defaultValue
	 *            is the value returned if the parameter is not present in the
	 *            parameter map.
	 * @return the parameter's first value, if present, or <code>defaultValue</code>.
	 * @exception NumberFormatException
	 *                if the parameter value does not contain a parsable float.
	 */
	public static <K> Float getParameter(K key, Map<K, String[]> parameters,
			Float defaultValue) {

		/*
		 * Retrieve the parameter.
		 */
		String value = getParameter(key, parameters);

		/*
		 * Check whether the parameter is present.
		 */
		if (value != null) {
			/*
			 * Return the value, pumped up to an object.
			 */
			return Float.valueOf(value);
		} else {
			/*
			 * Return the default value.
			 */
			return defaultValue;
		}
	}

	/**
	 * Gets a single double parameter value out of a given parameter map.
	 * 
	 * @param <K>
	 *            is the parameter's key type.
	 * @param key
	 *            is the key of the parameter to retrieve the value of.
	 * @param parameters
	 *            is the parameter map to get the parameter value from.
	 * @param defaultValue
	 *            is the value returned if the parameter is not present in the
	 *            parameter map.
	 * @return the parameter's first value, if present, or <code>defaultValue</code>.
	 * @exception NumberFormatException
	 *                if the parameter value can't be parsed into a double.
	 */
	public static <K> Double getParameter(K key, Map<K, String[]> parameters,
			Double defaultValue) {

		/*
		 * Retrieve the parameter.
		 */
		String value = getParameter(key, parameters);

		/*
		 * Check whether the parameter is present.
		 */
		if (value != null) {
			/*
			 * Return the value, pumped up to an object.
			 */
			return Double.valueOf(value);
		} else {
			/*
			 * Return the default value.
			 */
			return defaultValue;
		}
	}

	/**
	 * Gets a single double parameter value out of a given parameter map.
	 * 
	 * @param <K>
	 *            is the parameter's key type.
	 * @param key
	 *            is the key of the parameter to retrieve the value of.
	 * @param parameters
	 *            is the parameter map to get the parameter value from.
	 * @param defaultValue
	 *            is the value returned if the parameter is not present in the
	 *            parameter map.
	 * @return the parameter's first value, if present, or <code>defaultValue</code>.
	 * @exception NumberFormatException
	 *                if the parameter value can't be parsed into a double.
	 */
	public static <K> double getParameter(K key, Map<K, String[]> parameters,
			double defaultValue) {

		/*
		 * Retrieve the parameter.
		 */
		String value = getParameter(key, parameters);

		/*
		 * Check whether the parameter is present.
		 */
		if (value != null) {
			/*
			 * Parse and return the value, based on the string representation. A
			 * NumberFormatException is thrown if the parameter is invalid.
			 */
			return Double.parseDouble(value);
		} else {
			/*
			 * Return the default value.
			 */
			return defaultValue;
		}
	}

	/**
	 * Gets a single integer parameter value out of a given parameter map.
	 * 
	 * @param <K>
	 *            is the parameter's key type.
	 * @param key
	 *            is the key of the parameter to retrieve the value of.
	 * @param parameters
	 *            is the parameter map to get the parameter value from.
	 * @param defaultValue
	 *            is the value returned if the parameter is not present in the
	 *            parameter map.
	 * @return the parameter's first value, if present, or <code>defaultValue</code>.
	 * @exception NumberFormatException
	 *                if the parameter value does not contain a parsable integer.
	 */
	public static <K> int getParameter(K key, Map<K, String[]> parameters,
			int defaultValue) {

		/*
		 * Retrieve the parameter.
		 */
		String value = getParameter(key, parameters);

		/*
		 * Check whether the parameter is present.
		 */
		if (value != null) {
			/*
			 * Parse and return the value, based on the string representation. A
			 * NumberFormatException is thrown if the parameter is invalid.
			 */
			return Integer.parseInt(value);
		} else {
			/*
			 * Return the default value.
			 */
			return defaultValue;
		}
	}

	/**
	 * Gets a single parameter value out of a given parameter map.
	 * <ul>
	 * <li>If the given parameter is present as a non-empty array, this method
	 * returns the first value out of this array.</li>
	 * <li>If the given parameter is present as an empty or <code>null</code>
	 * array, or is not present, this method returns the default value.</li>
	 * </ul>
	 * 
	 * @param <K>
	 *            is the parameter's key type.
	 * @param key
	 *            is the key of the parameter to retrieve the value of.
	 * @param parameters
	 *            is the parameter map to get the parameter value from.
	 * @param defaultValue
	 *            is the value returned if the parameter is not present in the
	 *            parameter map.
	 * @return the parameter's first value, if present, or <code>defaultValue</code>.
	 */
	public static <K> String getParameter(K key, Map<K, String[]> parameters,
			String defaultValue) {

		/*
		 * Retrieve the parameter.
		 */
		String[] value = parameters.get(key);

		/*
		 * Check whether the parameter is present.
		 */
		if (value != null && value.length > 0) {
			/*
			 * Return the first value.
			 */
			return value[0];
		} else {
			/*
			 * Return the default value.
			 */
			return defaultValue;
		}
	}

	/**
	 * Get a single parameter's value out of a parameter map, using
	 * <code>null</code> as the default value.
	 * 
	 * @param <K>
	 *            is the parameter's key type.
	 * @param key
	 *            is the key of the parameter to retrieve the value of.
	 * @param parameters
	 *            is the parameter map to get the parameter value from.
	 * @return the parameter's first value, if present, or <code>null</code>.
	 */
	public static <K> String getParameter(K key, Map<K, String[]> parameters) {

		/*
		 * Delegate to the method with default value.
		 */
		return getParameter(key, parameters, (String) null);

	}

	/**
	 * Gets all parameter values out of a given parameter map.
	 * <ul>
	 * <li>If the given parameter is present as a non-empty array, this method
	 * returns a reference to this array.</li>
	 * <li>If the given parameter is present as an empty array, this mehod
	 * returns that array.</li>
	 * <li>If the given parameter is not present, this method returns the
	 * default value.</li>
	 * </ul>
	 * 
	 * @param <K>
	 *            is the parameter's key type.
	 * @param key
	 *            is the key of the parameter to return the values of.
	 * @param parameters
	 *            is the parameter map to get the parameter value array from.
	 * @param defaultValue
	 *            is the value returned if the parameter is not present in the
	 *            parameter map.
	 * @return the parameter's values, if present, or <code>defaultValue</code>.
	 */
	public static <K> String[] getParameters(K key,
			Map<K, String[]> parameters, String[] defaultValue) {

		/*
		 * Retrieve the parameter.
		 */
		String[] value = parameters.get(key);

		/*
		 * Check whether the parameter is present.
		 */
		return value != null ? value : defaultValue;
	}

	/**
	 * Gets all parameter values out of a given parameter map.
	 * 
	 * @param <K>
	 *            is the parameter's key type.
	 * @param key
	 *            is the key of the parameter to retrieve the value array of.
	 * @param parameters
	 *            is the parameter map to get the parameter values from.
	 * @return the parameter's values, if present, or <code>null</code>.
	 */
	public static <K> String[] getParameters(K key,
			Map<K, String[]> parameters) {

		/*
		 * Look up the value array directly.
		 */
		return parameters.get(key);

	}

	/**
	 * Removes a parameter from a parameter map.
	 * 
	 * @param <K>
	 *            is the parameter's key type.
	 * @param key
	 *            is the key of the parameter to remove.
	 * @param parameters
	 *            is the parameter map to remove the parameter from.
	 * @return the value array of the parameter, or <code>null</code> if the
	 *         parameter was not present in the parameter map.
	 */
	public static <K> String[] removeParameter(K key,
			Map<K, String[]> parameters) {
		// Map.remove returns the previous array. For a map that allows null values, null also
		// comes back for a key mapped to null, not only for an absent key.
		return parameters.remove(key);
	}

	/**
	 * Sets a single parameter's value in a parameter map.
	 * 
	 * @param <K>
	 *            is the parameter's key type.
	 * @param key
	 *            is the key of the parameter to set.
	 * @param value
	 *            is the value of the parameter to set.
	 * @param parameters
	 *            is the parameter map to update.
	 */
	public static <K> void setParameter(K key, String value,
			Map<K, String[]> parameters) {

		/*
		 * Get the value array for this key.
		 */
		String[] values = parameters.get(key);

		/*
		 * Depending on how the parameter value is set, modify the value.
		 */
		if (values != null && values.length == 1) {
			/*
			 * The parameter already has a value. Just update that value.
			 */
			values[0] = value;
		} else {
			/*
			 * The parameter is not present or has a value array with a length
			 * other than 1. Set the passed value as the parameter's value.
			 */
			parameters.put(key, new String[] { value });
		}
	}

	/**
	 * Sets an array of parameter values in a parameter map.
	 * 
	 * @param <K>
	 *            is the parameter's key type.
	 * @param key
	 *            is the key of the parameter to set the value of.
	 * @param values
	 *            is a reference to the array of values to set the parameter to.
	 * @param parameters
	 *            is a reference to the parameter map to set the parameter
	 *            values into.
	 */
	public static <K> void setParameters(K key, String[] values,
			Map<K, String[]> parameters) {

		/*
		 * Get the value array for this key.
		 */
		String[] currentValues = parameters.get(key);

		/*
		 * Depending on how the parameter values are set, modify the values.
		 */
		if (currentValues != null && currentValues.length == values.length) {
			/*
			 * The parameter already has a value array and the length of this
			 * array is equel to the length of the passed values array. Just
			 * overwrite that array's contents.
			 */
			System.arraycopy(values, 0, currentValues, 0, values.length);
		} else {
			/*
			 * The parameter is not present or has a value array with a
			 * different length. Set a copy of the passed array as the
			 * parameter's values.
			 */
			String[] newValues = new String[values.length];
			// The copy keeps the caller's array out of the map, so later changes to values do not
			// alter the parameter. The equal-length branch above instead overwrites the existing
			// array in place, so anyone holding that array sees the new values. For example,
			// existing {"a","b"} set to {"x","y"} rewrites the same array, while {"x"} puts a new
			// one-element array. A null values array throws NullPointerException at values.length.
			System.arraycopy(values, 0, newValues, 0, values.length);
			// put replaces the mapping, so an unmodifiable map such as
			// DefaultDataSource.EMPTY_PARAMETERS throws UnsupportedOperationException here.
			parameters.put(key, newValues);
		}
	}

	/**
	 * Adds a single parameter value to a parameter map.
	 * 
	 * @param <K>
	 *            is the parameter's key type.
	 * @param key
	 *            is the parameter key to add the value to.
	 * @param value
	 *            is the parameter value to add.
	 * @param parameters
	 *            is the parameter map to add the value to.
	 * @exception AssertionError
	 *                if <code>parameters</code> <code>key</code> or
	 *                <code>value</code> is <code>null</code>.
	 */
	public static <K> void addParameter(K key, String value,
			Map<K, String[]> parameters) {
		// These checks run only with assertions enabled. Without them, a null map throws
		// NullPointerException at get, a null key is handled as the map implementation allows, and
		// a null value is stored as an element.
		assert(parameters != null);
		assert(key != null);
		assert(value != null);

		/*
		 * Get the value array for this key.
		 */
		String[] currentValues = parameters.get(key);

		/*
		 * Depending on how the parameter value is set, modify the value. The
		 * expectation is that adding a value to a non-present or empty
		 * parameter value array will yield a parameter whith a single value.
		 */
		if (currentValues != null) {
			/*
			 * The parameter already has a value array. Copy the existing values
			 * to an new array and amend that new value's array with the passed
			 * value.
			 */
			int size = currentValues.length;
			// A new array is always built instead of growing in place, so arrays handed out
			// earlier keep their old length and contents. For example, {"a"} plus "b" gives
			// {"a","b"}. Duplicates are kept: {"a"} plus "a" gives {"a","a"}.
			String[] newValues = new String[size + 1];
			System.arraycopy(currentValues, 0, newValues, 0, size);
			newValues[size] = value;
			// The replacing put fails on an unmodifiable map, as in setParameters.
			parameters.put(key, newValues);
		} else {
			/*
			 * The parameter is not present. Set the passed value as the
			 * parameter's value.
			 */
			parameters.put(key, new String[] { value });
		}
	}

	/**
	 * Adds multiple parameter values to a parameter map.
	 * 
	 * @param <K>
	 *            is the parameter's key type.
	 * @param key
	 *            is the parameter key to add the values to.
	 * @param values
	 *            is the array of parameter values to add.
	 * @param parameters
	 *            is the parameter map to add the values to.
	 * @exception AssertionError
	 *                if <code>parameters</code> <code>key</code> or
	 *                <code>values</code> is <code>null</code>.
	 */
	public static <K> void addParameters(K key, String[] values,
			Map<K, String[]> parameters) {
		// These checks run only with assertions enabled. Without them, a null values array throws
		// NullPointerException at values.length.
		assert(parameters != null);
		assert(key != null);
		assert(values != null);

		/*
		 * Get the value array for this key.
		 */
		String[] currentValues = parameters.get(key);

		/*
		 * Depending on how the parameter values are set, modify the values.
		 */
		if (currentValues != null) {
			/*
			 * The parameter already has a value array. Copy the existing values
			 * to an new array and amend that new value's array with the passed
			 * values.
			 */
			int currentSize = currentValues.length;
			// The new length is the sum of both lengths, for example {"a"} plus {"b","c"} gives
			// three elements. If the sum exceeds Integer.MAX_VALUE it wraps negative and the array
			// creation throws NegativeArraySizeException.
			int passedSize = values.length;
			String[] newValues = new String[currentSize + passedSize];
			System.arraycopy(currentValues, 0, newValues, 0, currentSize);
			// The passed values are appended after the existing ones at offset currentSize. Order
			// is preserved and duplicates are not filtered.
			System.arraycopy(values, 0, newValues, currentSize, passedSize);
			parameters.put(key, newValues);
		} else {
			/*
			 * The parameter is not present. Set a copy of the passed values as
			 * the parameter's values.
			 */
			String[] newValues = new String[values.length];
			// The caller's array is copied, not shared. An empty values array registers the key
			// with an empty array, which the single-value getters treat like an absent parameter.
			System.arraycopy(values, 0, newValues, 0, values.length);
			parameters.put(key, newValues);
		}
	}

	/**
	 * Test whether the parameter map contains a listing of a given value for a
	 * given parameter.
	 * 
	 * @param <K>
	 *            is the parameter's key type.
	 * @param parameters
	 *            is the parameter map to get the parameter value array for.
	 * @param key
	 *            is the key of the parameter to test for <code>value</code>.
	 * @param value
	 *            is the parameter value to look for.
	 * @return <code>true</code> if <code>value</code> is listed for
	 *         parameter <code>key</code>, <code>false</code> otherwise.
	 */
	public static <K> boolean containsParameter(Map<K, String[]> parameters,
			K key, String value) {

		/*
		 * Check whether the parameter is present.
		 */
		if (parameters.containsKey(key)) {
			/*
			 * Get the parameter's value array.
			 */
			String[] values = parameters.get(key);

			// A key mapped to null counts as not containing the value. A null value throws
			// NullPointerException only when the array has at least one element. Null elements
			// never match, because equals(null) is false.
			if (values != null) {
				/*
				 * Look in the parameter's value array and return if found.
				 */
				for (String i : values) {
					/*
					 * Check for a value match.
					 */
					if (value.equals(i)) {
						/*
						 * Value match found. Exit the loop.
						 */
						return true;
					}
				}
			}
		}

		/*
		 * The parameter was not found, or its value was not listed.
		 */
		return false;
	}

}
