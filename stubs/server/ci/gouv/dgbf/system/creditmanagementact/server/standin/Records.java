/* Stand-in for the remote acts server: the in-memory records of one service, with the logic its services share. */
package ci.gouv.dgbf.system.creditmanagementact.server.standin;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableAuditableDto;
import ci.gouv.dgbf.extension.server.service.api.request.FieldDto;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;
import ci.gouv.dgbf.extension.server.service.api.response.CreateResponseDto;
import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;

import jakarta.json.Json;
import jakarta.json.JsonObject;
import jakarta.json.JsonValue;
import jakarta.json.bind.Jsonb;
import jakarta.json.bind.JsonbBuilder;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Records<T extends AbstractIdentifiableAuditableDto> {

	private static final Jsonb JSONB = JsonbBuilder.create();

	private final Map<String,T> records = new LinkedHashMap<>();
	private final String name;

	Records(String name) {
		this.name = name;
	}

	static WebApplicationException refusal(Status status, String message) {
		return new WebApplicationException(Response.status(status).type(MediaType.TEXT_PLAIN).entity(message).build());
	}

	synchronized String add(T record) {
		record.setIdentifier(UUID.randomUUID().toString());
		records.put(record.getIdentifier(), record);
		return record.getIdentifier();
	}

	static Response created(String identifier) {
		CreateResponseDto response = new CreateResponseDto();
		response.setIdentifier(identifier);
		return Response.status(Status.CREATED).entity(response).build();
	}

	Response create(T record) {
		return created(add(record));
	}

	synchronized T find(String identifier) {
		T record = records.get(identifier);
		if(record == null)
			throw refusal(Status.NOT_FOUND, name + " inconnu : " + identifier);
		return record;
	}

	static Response identifiable(String identifier) {
		IdentifiableResponseDto response = new IdentifiableResponseDto();
		response.setIdentifier(identifier);
		return Response.ok(response).build();
	}

	synchronized Response delete(String identifier) {
		records.remove(find(identifier).getIdentifier());
		return identifiable(identifier);
	}

	/* The records whose JSON property named by each field of the filter has that field's value. */
	synchronized List<T> getMany(FilterDto filter) {
		return records.values().stream().filter(record -> filter == null || matches(JSONB.fromJson(JSONB.toJson(record), JsonObject.class), filter)).toList();
	}

	Response getOne(FilterDto filter) {
		return Response.ok(getMany(filter).stream().findFirst().orElseThrow(() -> refusal(Status.NOT_FOUND, "aucun " + name + " ne correspond au filtre"))).build();
	}

	private static boolean matches(JsonObject json, FilterDto filter) {
		for(FieldDto field : filter.getFields()) {
			JsonValue value = field.getValueAsBoolean() == null ? Json.createValue(field.getValueAsString())
					: field.getValueAsBoolean() ? JsonValue.TRUE : JsonValue.FALSE;
			if(!value.equals(json.get(field.getName())))
				return false;
		}
		return true;
	}
}
