/*
 * Defines the error message codes of the resolver API as a non-instantiable holder of static
 * constants. Each constant builds one MessageCode from four parts: a sequential id, the shared
 * RESOURCE bundle name, a key string and this class's own class loader. Callers refer to the
 * constants directly; the class has no state beyond these fields.
 */
package com.ibm.portal.resolver;

import com.ibm.wps.util.MessageCode;

/**
 * Message code constants of the resolver API.
 */
public final class WpResolverApiMessages 
{
  /** Copyright. */
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp. - All Rights reserved.";

  /** Reference to the language resource file. */
  private static final String RESOURCE = "com.ibm.portal.resolver.resources.WpResolverApiMessages";

  /** Prevents instantiation. */
  private WpResolverApiMessages() 
  {
  }

  // ----------------------------------------------------------------------------
  // Message Definitions
  // ----------------------------------------------------------------------------

  public static final MessageCode WP_RESOLVER_API_GENERAL_1 = new MessageCode("EJCBC0000E", RESOURCE, "WP_RESOLVER_API_GENERAL_1", WpResolverApiMessages.class.getClassLoader());

  /**
   * Message ids run consecutively from EJCBC0000E, one per constant. A new message takes the next
   * free number, EJCBC0014E after the last one here, so that no two constants share an id.
   */
  public static final MessageCode WP_RESOLVER_API_SHNF_2 = new MessageCode("EJCBC0001E", RESOURCE, "WP_RESOLVER_API_SHNF_2", WpResolverApiMessages.class.getClassLoader());

  /**
   * The key string repeats the field name exactly, so renaming a field alone leaves its key
   * unchanged and the entry in RESOURCE must be renamed with it.
   */
  public static final MessageCode WP_RESOLVER_API_SNF_1 = new MessageCode("EJCBC0002E", RESOURCE, "WP_RESOLVER_API_SNF_1", WpResolverApiMessages.class.getClassLoader());

  public static final MessageCode WP_RESOLVER_API_IUS_2 = new MessageCode("EJCBC0003E", RESOURCE, "WP_RESOLVER_API_IUS_2", WpResolverApiMessages.class.getClassLoader());

  public static final MessageCode WP_RESOLVER_API_MT_2 = new MessageCode("EJCBC0004E", RESOURCE, "WP_RESOLVER_API_MT_2", WpResolverApiMessages.class.getClassLoader());

  /**
   * Ids follow declaration order: this is the sixth constant, so its number is 0005 (GENERAL_1 has
   * 0000 and SHNF_2 has 0001).
   */
  public static final MessageCode WP_RESOLVER_API_R_0 = new MessageCode("EJCBC0005E", RESOURCE, "WP_RESOLVER_API_R_0", WpResolverApiMessages.class.getClassLoader());

  public static final MessageCode WP_RESOLVER_API_U_2 = new MessageCode("EJCBC0006E", RESOURCE, "WP_RESOLVER_API_U_2", WpResolverApiMessages.class.getClassLoader());

  public static final MessageCode WP_RESOLVER_API_SNA_3 = new MessageCode("EJCBC0007E", RESOURCE, "WP_RESOLVER_API_SNA_3", WpResolverApiMessages.class.getClassLoader());

  public static final MessageCode WP_RESOLVER_API_ACF_0 = new MessageCode("EJCBC0008E", RESOURCE, "WP_RESOLVER_API_ACF_0", WpResolverApiMessages.class.getClassLoader());

  /**
   * The same four-part pattern holds here: only the id and the key differ from constant to
   * constant.
   */
  public static final MessageCode WP_RESOLVER_API_ENF_1 = new MessageCode("EJCBC0009E", RESOURCE, "WP_RESOLVER_API_ENF_1", WpResolverApiMessages.class.getClassLoader());

  public static final MessageCode WP_RESOLVER_API_ED_1 = new MessageCode("EJCBC0010E", RESOURCE, "WP_RESOLVER_API_ED_1", WpResolverApiMessages.class.getClassLoader());

  public static final MessageCode WP_RESOLVER_API_RT_0 = new MessageCode("EJCBC0011E", RESOURCE, "WP_RESOLVER_API_RT_0", WpResolverApiMessages.class.getClassLoader());

  public static final MessageCode WP_RESOLVER_API_IVP_1 = new MessageCode("EJCBC0012E", RESOURCE, "WP_RESOLVER_API_IVP_1", WpResolverApiMessages.class.getClassLoader());

  /**
   * Every constant passes WpResolverApiMessages.class.getClassLoader(), so all of them resolve
   * RESOURCE through the same loader.
   */
  public static final MessageCode WP_RESOLVER_API_USC_1 = new MessageCode("EJCBC0013E", RESOURCE, "WP_RESOLVER_API_USC_1", WpResolverApiMessages.class.getClassLoader());
}
