package com.ibm.portal.resolver;

import com.ibm.portal.resolver.bindings.HttpBinding;
import com.ibm.portal.resolver.bindings.HttpDeleteBinding;
import com.ibm.portal.resolver.bindings.HttpGetBinding;
import com.ibm.portal.resolver.bindings.HttpPostUrlEncodedBinding;
import com.ibm.portal.resolver.bindings.WpSelectionBinding;
import com.ibm.portal.resolver.data.DataSourceFactoryEx;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Fields here are implicitly public, static and final, and PocURL extends this interface, so
 * implementors see every name unqualified. The arrays stay mutable element by element. The *_SET
 * fields are copied from them once, when this interface initializes, so later array edits never
 * reach the sets, and the sets reject add and remove.
 */
public interface Constants 
{
  /** Parameter key for the POC URI */
  public static final String KEY_POCURI_PARAM = "pocURI";

  /** URI scheme for portlet URIs */
  public static final String SCHEME_PORTLET = "portlet";
  
  /** URI scheme for redirect URIs */
  public static final String SCHEME_REDIRECT = "redirect";
  
  /**
   * Extension point id for resolution services.
   * @see ResolutionService 
   */
  public static final String RESOLVER_EXTENSION_POINT = ResolutionService.class.getName();

  /**
   * Extension point id for data source factories.
   * @see DataSourceFactoryEx
   */
  public static final String DATA_SOURCE_FACTORY_EXTENSION_POINT = DataSourceFactoryEx.class.getName();
  
  /**
   * GET method binding which maps to normal HTTP requests.
   */
  public static final Binding HTTP_BINDING = new HttpBinding() 
  { 
    // Same method as HTTP_GET_BINDING. The two differ only in the binding interface they
    // implement, so code that tells them apart must check the type, not getMethod().
    public String getMethod() { return "GET"; }
    // Reports the interface name instead of the anonymous class name, e.g.
    // "com.ibm.portal.resolver.bindings.HttpBinding" rather than a name ending in "$1".
    public String toString() { return HttpBinding.class.getName(); }
  };

  /**
   * GET method binding which maps to HTTP GET requests.
   * 
   * @see #HTTP_POST_BINDING
   * @see #HTTP_DELETE_BINDING
   */
  public static final Binding HTTP_GET_BINDING = new HttpGetBinding() 
  { 
    public String getMethod() { return "GET"; }
    public String toString() { return HttpGetBinding.class.getName(); }
  };

  /**
   * POST method binding which maps to HTTP POST requests with a URL
   * encoded form submission.
   * 
   * @see #HTTP_GET_BINDING
   * @see #HTTP_DELETE_BINDING
   */
  public static final Binding HTTP_POST_BINDING = new HttpPostUrlEncodedBinding() 
  {
    // Present only in DEFAULT_POST_BINDINGS and ALL_BINDINGS, so the plain default set accepts no
    // POST.
    public String getMethod() { return "POST"; }
    public String toString() { return HttpPostUrlEncodedBinding.class.getName(); }
  };

  /**
   * DELETE method binding which maps to HTTP DELETE requests.
   * 
   * @see #HTTP_GET_BINDING
   * @see #HTTP_POST_BINDING
   */
  public static final Binding HTTP_DELETE_BINDING = new HttpDeleteBinding() 
  { 
    // This binding appears only in ALL_BINDINGS and ALL_BINDING_SET, never in either default set.
    public String getMethod() { return "DELETE"; }
    public String toString() { return HttpDeleteBinding.class.getName(); }
  };

  /**
   * Selection binding using the GET method.
   */
  public static final Binding WP_SELECTION_BINDING = new WpSelectionBinding() 
  { 
    // Also a GET binding, so three of the five bindings return "GET".
    public String getMethod() { return "GET"; }
    public String toString() { return WpSelectionBinding.class.getName(); }
  };

  /**
   * The default absolute content location bindings.
   */
  public static final Binding[] DEFAULT_BINDINGS = 
  { 
      HTTP_BINDING, 
      HTTP_GET_BINDING, 
      WP_SELECTION_BINDING
  };
  
  /**
   * The default absolute content location bindings including HTTP POST request binding.
   */
  public static final Binding[] DEFAULT_POST_BINDINGS = 
  { 
      HTTP_BINDING, 
      HTTP_GET_BINDING, 
      WP_SELECTION_BINDING, 
      HTTP_POST_BINDING
  };

  /**
   * all absolute content location bindings 
   */
  public static final Binding[] ALL_BINDINGS = 
  { 
      HTTP_BINDING, 
      HTTP_GET_BINDING, 
      WP_SELECTION_BINDING,
      HTTP_POST_BINDING,
      HTTP_DELETE_BINDING,
  };

  /**
   * The default absolute content location bindings as unmodifiable set.
   */
  public static final Set<Binding> DEFAULT_BINDING_SET 
      = Collections.unmodifiableSet(new HashSet<Binding>(Arrays.asList(DEFAULT_BINDINGS)));
  
  /**
   * The default bindings including HTTP POST as unmodifiable set.
   */
  public static final Set<Binding> DEFAULT_POST_BINDING_SET 
      = Collections.unmodifiableSet(new HashSet<Binding>(Arrays.asList(DEFAULT_POST_BINDINGS)));
  
  /**
   * All absolute content location bindings as unmodifiable set.
   */
  public static final Set<Binding> ALL_BINDING_SET 
      = Collections.unmodifiableSet(new HashSet<Binding>(Arrays.asList(ALL_BINDINGS)));

  /** Location type of portlet content prefix */ 
  public final String PORTLET_CONTENT_LOCATION_TYPE 
      = Constants.class.getPackage().getName() + ".portlet";

  /**
   * No static modifier is needed, because interface fields are constants either way.
   */
  public final String KEY_MIME_TYPE   = "mime-type";
  public final String KEY_URI         = "uri";
  public final String KEY_UNENCODED_URI = "urile";

  public final String KEY_VERB        = "verb";
  public final String KEY_MODE        = "mode";
  public final String KEY_DIGEST      = "digest";
  public final String KEY_LOCALE      = "locale";
  public final String VALUE_DOWNLOAD  = "download";
  public final String VALUE_VIEW      = "view";
  public final String VALUE_LOOKUP    = "lookup";

  public final String VALUE_REPLACE    = "replace";
  public final String VALUE_UPDATE     = "update";
  public final String VALUE_MERGE      = "merge";
  public final String VALUE_DELETE     = "delete";
  
  /** 
   * Constant for the 'pragma' header. 
   */
  public static final String KEY_PRAGMA = "pragma";
  
  /**
   * The 'no-cache' value of the pragma header.
   */
  public static final String VALUE_NO_CACHE = "no-cache";
  
  /**
   * Key for the 'representation' of the document.
   */
  public static final String KEY_REPRESENTATION_MODE = "rep";  
  
  public static final String KEY_REPRESENTATION_FULL = "full";  
  
  public static final String KEY_REPRESENTATION_MEDIUM = "medium";
  
  /**
   * A reduced representation.
   */
  public static final String KEY_REPRESENTATION_COMPACT = "compact";  
  
  /**
   * An empty representation. 
   */
  public static final String KEY_REPRESENTATION_EMPTY = "empty";  
  
}
