package com.ibm.portal.resolver.helper.servlet;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.ModelException;
import com.ibm.portal.admin.Markup;
import com.ibm.portal.admin.MarkupList;
import com.ibm.portal.admin.Theme;
import com.ibm.portal.admin.ThemeList;
import com.ibm.portal.resolver.helper.generic.AbstractServices;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Services of a servlet context and of the calls without a context: the identification and user
 * management services. The models need a portlet request, so their getters are not supported.
 */
public class ServletServices extends AbstractServices {

    /**
     * @param ctx the initial JNDI context used for the lookups.
     * @throws NamingException if a JNDI lookup fails.
     */
    public ServletServices(final InitialContext ctx) throws NamingException {
        super(ctx);
    }

    /**
     * @throws UnsupportedOperationException
     */
    public <T extends Object & Markup> MarkupList<T> getMarkupList(final Context context) throws ModelException {
        throw new UnsupportedOperationException("method not supported for current COR context");
    }

    /**
     * @throws UnsupportedOperationException
     */
    public <T extends Object & Theme> ThemeList<T> getThemeList(final Context context) throws ModelException {
        throw new UnsupportedOperationException("method not supported for current COR context");
    }
}
