package at.pelmeza.sw.vamp.client;

/**
 * HTMLContent
 *
 */
public interface HTMLElementContent {

	
	
}
