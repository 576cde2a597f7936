/*
 * Stand-in for the portal server's point of contact service home (extension
 * com.ibm.wps.resolver.PortalPocServiceHome): gives a pool of the library's identity transformers.
 */
package com.ibm.wps.host;

import com.ibm.portal.resolver.helper.IdentityTemplates;
import com.ibm.portal.resolver.service.PocServiceHome;
import com.ibm.portal.resolver.xml.PooledTemplates;

public class PortalPocServiceHome implements PocServiceHome {

    private final PooledTemplates identityTemplates = new TemplatesPool(new IdentityTemplates());

    public PooledTemplates getIdentityTemplates() {
        return identityTemplates;
    }
}
