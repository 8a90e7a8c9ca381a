/* Stand-in for the remote acts server: serves the in-memory services on localhost, at a free port, with Jersey. */
package ci.gouv.dgbf.system.creditmanagementact.server.standin;

import com.sun.net.httpserver.HttpServer;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.ClientBuilder;

import java.net.URI;

import lombok.Getter;

import org.glassfish.jersey.client.ClientProperties;
import org.glassfish.jersey.client.proxy.WebResourceFactory;
import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

public class ActsServer {

	private final HttpServer server;
	private final Client client;
	@Getter private final URI baseUri;

	private ActsServer() {
		server = JdkHttpServerFactory.createHttpServer(URI.create("http://localhost:0/"), new ResourceConfig()
				.registerInstances(new ActServiceStandIn(), new ExpenditureMovementServiceStandIn(), new ResourceMovementServiceStandIn()));
		baseUri = URI.create("http://localhost:" + server.getAddress().getPort() + "/");
		// delete sends a body with DELETE
		client = ClientBuilder.newBuilder().property(ClientProperties.SUPPRESS_HTTP_COMPLIANCE_VALIDATION, true).build();
	}

	public static ActsServer start() {
		return new ActsServer();
	}

	/* A REST proxy of the service on this server, as a caller of the library makes it. */
	public <S> S proxy(Class<S> serviceClass) {
		return WebResourceFactory.newResource(serviceClass, client.target(baseUri));
	}

	public void stop() {
		client.close();
		server.stop(0);
	}
}
