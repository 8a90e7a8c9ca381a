/* Stand-in for the maker's ci.gouv.dgbf.extension library, which cannot be had here. */
package ci.gouv.dgbf.extension.server.service.api.client;

public abstract class AbstractClient<S> {

	private S service;

	public AbstractClient<S> service(S service) {
		this.service = service;
		return this;
	}

	public S service() {
		return service;
	}
}
