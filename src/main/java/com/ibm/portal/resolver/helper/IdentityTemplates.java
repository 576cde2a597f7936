package com.ibm.portal.resolver.helper;

import java.util.Properties;

import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;

/**
 * This class implements an object that uses the {@link TransformerFactory} to
 * create identity {@link Transformer} objects.
 * 
 */
public class IdentityTemplates implements Templates {

	/**
	 * Defines a global instance of this class. This instance is based on the
	 * default {@link TransformerFactory}.
	 */
	public static final Templates SINGLETON = new IdentityTemplates();

	/**
	 * Defines the transformer factory instance used to create
	 * {@link Transformer}s.
	 */
	protected final TransformerFactory trfrmFct;

	/**
	 * Constructs an instance of this class.
	 */
	public IdentityTemplates() {
		// The factory implementation is chosen by the JAXP lookup when the instance is built. For
		// SINGLETON that happens at class initialization.
		this(TransformerFactory.newInstance());
	}

	/**
	 * Constructs an instance of this class.
	 * 
	 * @param factory
	 *            the transformer factory instance.
	 */
	public IdentityTemplates(TransformerFactory factory) {
		// The factory is not checked. A null factory fails only at the first newTransformer call.
		trfrmFct = factory;
	}

	/**
	 * @see javax.xml.transform.Templates#getOutputProperties()
	 */
	public Properties getOutputProperties() {
		/*
		 * Return an empty set of properties.
		 */
		return new Properties();
	}

	/**
	 * @see javax.xml.transform.Templates#newTransformer()
	 */
	public Transformer newTransformer() throws TransformerConfigurationException {
		/*
		 * Return the transformer instance.
		 */
		return trfrmFct.newTransformer();
	}

}
