package com.ibm.portal.resolver.helper.cor;

import org.eclipse.core.runtime.IExecutableExtension;

/**
 * A concrete factory that creates a single default content location from its
 * configuration.
 * 
 */
public class DefaultContentLocationFactory extends
        SingleContentLocationFactory implements IExecutableExtension {

    /**
     * Inherits the no-argument constructor, so its location, ID and schemes come entirely from the
     * configuration element.
     */
    public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor, 5724-E76, 5655-R17, and 5655-M44, (C) Copyright Example Vendor Corp. 2001, 2007 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

}
