package com.ibm.portal.resolver;

import com.ibm.portal.resolver.accessors.DigestProvider;
import com.ibm.portal.resolver.accessors.url.ParameterAccessorController;
import com.ibm.portal.resolver.data.Addressable;
import com.ibm.portal.state.DisposableURL;
import com.ibm.portal.state.exceptions.DocumentModelException;
import com.ibm.portal.state.exceptions.OutputMediatorException;
import com.ibm.portal.state.exceptions.PostProcessorException;
import com.ibm.portal.state.exceptions.StateException;

import java.io.IOException;
import java.io.Writer;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

/**
 * URL interface for POC documents with controllable parameters.
 */
public interface PocURL 
    extends ParameterAccessorController, DigestProvider, DisposableURL, Addressable, Constants
{
  /**
   * @return Returns the digest of the addressed content.
   */
  public String getDigest();

  /**
   * @return Returns the mode for this URL.
   */
  public String getMode();

  /**
   * @return the parameter map.
   */
  public Map<String,String[]> getParameters();

  /**
   * @param addressable the addressable to point to.
   * @throws StateException
   * @throws URISyntaxException
   */
  void setAddressable(Addressable addressable) throws StateException, URISyntaxException;

  /**
   * Sets the digest of the addressed content.
   * @param digestContent the digest of the content.
   */
  public void setDigest(String digestContent);
  
  /**
   * Sets the mode for this URL; see {@link #getMode()}.
   * @param mode the mode to set.
   */
  public void setMode(String mode);
  
  /**
   * Sets the protected flag.
   * @param protectedValue value of protected flag.
   */
  public void setProtected(Boolean protectedValue);

  /**
   * @param value value of the secure attribute.
   */
  public void setSecure(Boolean value);

  /**
   * Sets the URI addressed by this URL.
   * 
   * @param uri the URI to set.
   * @throws StateException if the URI cannot be set.
   */
  public void setURI(URI uri) throws StateException;

  /**
   * Writes this URL to the given writer.
   * 
   * @param sink the destination writer.
   * @param fromStore flag passed to the implementation.
   * @return the destination writer.
   * @throws IOException
   * @throws OutputMediatorException
   * @throws DocumentModelException
   * @throws PostProcessorException
   */
  Writer writeCopy(Writer sink, boolean fromStore) throws IOException, OutputMediatorException, PostProcessorException, DocumentModelException;
  
  /**
   * Writes this URL to the given writer and disposes it.
   * 
   * @param dest the destination writer.
   * @param fromReference flag passed to the implementation.
   * @return the destination writer; see {@link #writeCopy(Writer, boolean)};
   * @throws IOException
   * @throws OutputMediatorException
   * @throws PostProcessorException
   */
  Writer writeDispose(Writer dest, boolean fromReference) 
      throws IOException, OutputMediatorException, PostProcessorException;
}
