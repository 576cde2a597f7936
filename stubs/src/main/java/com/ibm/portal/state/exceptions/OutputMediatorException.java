/* Stand-in for the portal server's API: the host provides this type; this copy only lets the library build and run. */
package com.ibm.portal.state.exceptions;

public class OutputMediatorException extends StateException {
    private static final long serialVersionUID = 1L;
}
