package at.pelmeza.sw.vamp.client;

import java.util.Iterator;

/**
 * Interface for input list
 * 
 */
public interface InputList extends Iterable<String>, Iterator<String> {

}
