package com.ibm.portal.resolver.helper.generic;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.ModelException;
import com.ibm.portal.content.ContentMetaDataModel;
import com.ibm.portal.content.ContentModel;
import com.ibm.portal.content.ContentNode;
import com.ibm.portal.identification.Identification;
import com.ibm.portal.navigation.NavigationModel;
import com.ibm.portal.navigation.NavigationNode;
import com.ibm.portal.resolver.helper.PortletModelService;
import com.ibm.portal.resolver.helper.Services;
import com.ibm.portal.state.exceptions.StateException;
import com.ibm.portal.state.service.StateManagerService;
import com.ibm.portal.um.PumaHome;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * base class of abstract services base class
 */
public abstract class AbstractServices implements Services {
    /**
     * JNDI names looked up once in the constructor.
     */
    public static final String IDENT_JNDI = "portal:service/Identification";
    public static final String PUMA_JNDI = "portal:service/usermanagement/Puma";

    private final Identification identificationService;
    private final PumaHome pumaHome;

    /**
     * Both lookups are eager. A missing binding throws NamingException and no instance is created,
     * so the two getters never return a value from a failed lookup.
     */
    protected AbstractServices(final InitialContext context) throws NamingException {
        identificationService = (Identification) context.lookup(IDENT_JNDI);
        pumaHome = (PumaHome) context.lookup(PUMA_JNDI);
    }

    /**
     * @return instance of the identification service not dependent on the context
     *
     * @deprecated
     */
    @Deprecated
    @Override
    public Identification getIdentification(final Context context) {
        // The context is ignored; this returns the same instance as getIdentification().
        return identificationService;
    }

    /**
     * @param context context must not be null.
     *
     * @throws UnsupportedOperationException
     */
    @Override
    public ContentMetaDataModel getContentMetaDataModel(final Context context) throws ModelException {
        // Subclasses override the model getters their context supports. This base version throws
        // for every context.
        throw new UnsupportedOperationException("method not supported for current COR context");
    }

    /**
     * @param context context must not be null.
     *
     * @throws UnsupportedOperationException
     */
    @Override
    public <T extends Object & ContentNode> ContentModel<T> getContentModel(final Context context) throws ModelException {
        throw new UnsupportedOperationException("method not supported for current COR context");
    }

    /**
     * @param context context must not be null.
     *
     * @throws UnsupportedOperationException
     */
    @Override
    public <T extends Object & NavigationNode> NavigationModel<T> getNavigationModel(final Context context) throws ModelException {
        throw new UnsupportedOperationException("method not supported for current COR context");
    }

    /**
     * @param context context must not be null.
     *
     * @throws UnsupportedOperationException
     */
    @Override
    public PortletModelService getPortletModel(final Context context) throws ModelException {
        throw new UnsupportedOperationException("method not supported for current COR context");
    }

    /**
     * @param context context must not be null.
     *
     * @throws UnsupportedOperationException
     */
    @Override
    public StateManagerService getStateManager(final Context context) throws StateException {
        throw new UnsupportedOperationException("method not supported for current COR context");
    }

    /**
     * @return instance of the identification service
     */
    public Identification getIdentification() {
        return identificationService;
    }

    /**
     * @return instance of the user management service
     */
    public PumaHome getPumaHome() {
        return pumaHome;
    }
}
