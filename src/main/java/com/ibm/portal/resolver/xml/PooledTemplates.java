package com.ibm.portal.resolver.xml;

import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;

/**
 * <p>
 * Represents a stylesheet that has already been loaded and
 * parsed and which may be reused to perform multiple transformations.
 * <p>
 * Individual {@link Transformer transformers} may be created
 * using the {@link #newTransformer()} method.<br>
 * 
 * If the underlying jaxp implementation supports this, calling {@link #newDisposableTransformer()}
 * rather than {@link #newTransformer()} will return a transformer of type {@link DisposableTransformer},
 * which extends {@link Transformer} such that it can also be disposed.
 * 
 * @see #newDisposableTransformer() 
 * @see #newTransformer()
 * 
 */

public interface PooledTemplates extends Templates {

    /**
     * Creates a new transformation context for this Templates object.
     *
     * @return A Transformer object that may be used to perform a transformation
     *         in a single thread.
     *
     * @exception TransformerConfigurationException if creation
     * of the <code>Transformer</code> object failed.
     */
    Transformer newTransformer() throws TransformerConfigurationException;
    
    /**
     * Creates a new {@link DisposableTransformer}, if the underlying jaxp implementation
     * supports this.
     * 
     * @return A Transformer object that may be used to perform a transformation
     *         in a single thread, and which implements {@link com.ibm.portal.Disposable}
     *         such that it can be disposed when it is finished with by the client
     *
     * @exception TransformerConfigurationException if creation
     * of the <code>Transformer</code> object failed.
     */
    public DisposableTransformer newDisposableTransformer() throws TransformerConfigurationException;

    /**
	 * Compacts the pool by disposing of the {@link DisposableTransformer transformers} not in use.
	 * 
	 *  @return the number of transformers disposed of during the compaction process.
	 */
    public int compact();
	
}
