/*
 * Abstract base that implements ChainInterceptor and adds no members of its own.
 */
package unnamed;

public abstract class AbstractInterceptor implements ChainInterceptor {

}
