/* Stand-in for the portal server's API: the host provides this type; this copy only lets the library build and run. */
package com.ibm.portal.navigation;

public interface NavigationNode {
}
