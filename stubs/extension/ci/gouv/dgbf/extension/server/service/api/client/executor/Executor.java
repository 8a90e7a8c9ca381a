/* Stand-in for the maker's ci.gouv.dgbf.extension library, which cannot be had here. */
package ci.gouv.dgbf.extension.server.service.api.client.executor;

import jakarta.ws.rs.core.Response;

import java.util.function.Supplier;

/* Calls a service and reads its answer as T, or throws with the operation identifier and the server's message. */
public class Executor<T> {

	private final Class<T> resultClass;
	private final String identifier;

	public Executor(Class<T> resultClass, String identifier) {
		this.resultClass = resultClass;
		this.identifier = identifier;
	}

	public T execute(Supplier<Response> call) {
		Response response = call.get();
		if(response.getStatus() < 400)
			return response.readEntity(resultClass);
		throw new RuntimeException(identifier + " (" + response.getStatus() + ") : " + response.readEntity(String.class));
	}
}
