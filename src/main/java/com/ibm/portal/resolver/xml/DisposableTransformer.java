package com.ibm.portal.resolver.xml;

import com.ibm.portal.Disposable;

import javax.xml.transform.Transformer;

/**
 * This class must be implemented by implementations of the {@link PooledTemplates} interface
 * to support the return of Transformers which can be disposed by the client.
 * 
 * @see PooledTemplates
 *
 */		
public abstract class DisposableTransformer extends Transformer implements Disposable {
	
	// empty implementation - only used for type information
	
}
