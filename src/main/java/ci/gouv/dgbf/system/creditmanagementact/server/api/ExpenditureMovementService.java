/*
 * Declares the JAX-RS contract for expenditure movements, with create, create-many, get-many,
 * get-one, get-by-identifier, update and delete operations and the DTOs they exchange. Every read
 * goes through POST with a JSON body, not through query parameters. Each operation keeps its
 * OpenAPI operation id and relative path in constants beside it. Create and update share the
 * SaveRequestDto contract, so one implementation can handle both through that interface.
 */
package ci.gouv.dgbf.system.creditmanagementact.server.api;

import ci.gouv.dgbf.extension.server.service.api.SpecificService;
import ci.gouv.dgbf.extension.server.service.api.request.AbstractAuditedRequestJsonDto;
import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.DeleteOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.AbstractGetByPageResponseDto;
import ci.gouv.dgbf.extension.server.service.api.response.CreateResponseDto;
import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.eclipse.microprofile.openapi.annotations.Operation;
import org.eclipse.microprofile.openapi.annotations.media.Content;
import org.eclipse.microprofile.openapi.annotations.media.Schema;
import org.eclipse.microprofile.openapi.annotations.responses.APIResponse;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;

@Path(ExpenditureMovementService.PATH)
@Tag(name = "Gestion des mouvements de dépense")
public interface ExpenditureMovementService extends SpecificService {
	
	/**
	 * Every relative path below is appended to this root. Create, update and delete all have an
	 * empty path, so they resolve to the root itself and are told apart only by HTTP method.
	 */
	String PATH = "mouvements-depenses";
	
	String CREATE_IDENTIFIER = "CREATION_MOUVEMENT_DEPENSE";
	String CREATE_PATH = "";
	@Path(CREATE_PATH)
	@POST @Consumes(MediaType.APPLICATION_JSON) @Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = CREATE_IDENTIFIER, summary = "Création d'un mouvement de dépense"
			, description = "Ce service permet de créer un mouvement de dépense")
	@APIResponse(responseCode = "201",content = @Content(schema = @Schema(implementation = CreateResponseDto.class)))
	Response create(ExpenditureMovementCreateRequestDto request);
		
	/**
	 * Unlike create, the act identifier is sent once for a whole list of movements instead of once
	 * per movement.
	 */
	String CREATE_MANY_IDENTIFIER = "CREATION_PLUSIEURS_MOUVEMENT_DEPENSE";
	String CREATE_MANY_PATH = "creations";
	@Path(CREATE_MANY_PATH)
	@POST @Consumes(MediaType.APPLICATION_JSON) @Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = CREATE_MANY_IDENTIFIER, summary = "Création des mouvements de dépense"
			, description = "Ce service permet de créer des mouvements de dépense")
	@APIResponse(responseCode = "201",content = @Content(schema = @Schema(implementation = CreateResponseDto.class)))
	Response createMany(ExpenditureMovementCreateManyRequestDto request);
	
	/**
	 * Reads use POST because their criteria travel in the JSON body of the request. The documented
	 * answer for many movements is the paged GetManyResponseDto.
	 */
	String GET_MANY_IDENTIFIER = "OBTENTION_PLUSIEURS_MOUVEMENT_DEPENSE";
	String GET_MANY_PATH = "obtention/plusieurs";
	@Path(GET_MANY_PATH)
	@POST @Consumes(MediaType.APPLICATION_JSON) @Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = GET_MANY_IDENTIFIER, description = "Ce service permet d'obtenir des mouvements de dépense")
	@APIResponse(responseCode = "200",content = @Content(schema = @Schema(implementation = GetManyResponseDto.class)))
	Response getMany(GetManyRequestDto request);
	
	String GET_ONE_IDENTIFIER = "OBTENTION_UN_MOUVEMENT_DEPENSE";
	String GET_ONE_PATH = "obtention/un";
	@Path(GET_ONE_PATH)
	@POST @Consumes(MediaType.APPLICATION_JSON) @Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = GET_ONE_IDENTIFIER, description = "Ce service permet d'obtenir un mouvement de dépense")
	@APIResponse(responseCode = "200",content = @Content(schema = @Schema(implementation = ExpenditureMovementDto.class)))
	Response getOne(GetOneRequestDto request);
	
	String GET_BY_IDENTIFIER_IDENTIFIER = "OBTENTION_PAR_IDENTIFIANT_MOUVEMENT_DEPENSE";
	String GET_BY_IDENTIFIER_PATH = "obtention/par-identifiant";
	@Path(GET_BY_IDENTIFIER_PATH)
	@POST @Consumes(MediaType.APPLICATION_JSON) @Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = GET_BY_IDENTIFIER_IDENTIFIER, description = "Ce service permet d'obtenir par identifiant un mouvement de dépense")
	@APIResponse(responseCode = "200",content = @Content(schema = @Schema(implementation = ExpenditureMovementDto.class)))
	Response getByIdentifier(GetByIdentifierRequestDto request);
	
	String UPDATE_IDENTIFIER = "MISE_A_JOUR_MOUVEMENT_DEPENSE";
	String UPDATE_PATH = "";
	/**
	 * Like delete, update may produce plain text as well as JSON.
	 */
	@Path(UPDATE_PATH)
	@PUT @Consumes(MediaType.APPLICATION_JSON) @Produces({MediaType.APPLICATION_JSON,MediaType.TEXT_PLAIN})
	@Operation(operationId = UPDATE_IDENTIFIER, description = "Ce service permet de mettre à jour un mouvement de dépense")
	@APIResponse(responseCode = "200",content = @Content(schema = @Schema(implementation = IdentifiableResponseDto.class)))
	Response update(ExpenditureMovementUpdateRequestDto updateRequest);
	
	String DELETE_IDENTIFIER = "SUPPRESSION_MOUVEMENT_DEPENSE";
	String DELETE_PATH = "";
	/**
	 * The path has no identifier segment, so the movement to delete must be named in the JSON body
	 * of DeleteOneRequestDto.
	 */
	@Path(DELETE_PATH)
	@DELETE @Consumes(MediaType.APPLICATION_JSON) @Produces({MediaType.APPLICATION_JSON,MediaType.TEXT_PLAIN})
	@Operation(operationId = DELETE_IDENTIFIER, description = "Ce service permet de supprimer un mouvement de dépense")
	@APIResponse(responseCode = "200",content = @Content(schema = @Schema(implementation = IdentifiableResponseDto.class)))
	Response delete(DeleteOneRequestDto request);
	
	/**
	 * The shared contract of the create and update requests. Its key constants are inherited by
	 * the implementing classes, which is why their field annotations can use JSON_ACT_IDENTIFIER
	 * and the others unqualified.
	 */
	interface SaveRequestDto {
		String JSON_ACT_IDENTIFIER = "idActe";
		String JSON_ITEM_IDENTIFIER = "idDepense";
		String JSON_AMOUNT = "montant";
		String JSON_IS_CREDIT = "estCredit";
		
		String getActIdentifier();
		void setActIdentifier(String actIdentifier);
		
		String getItemIdentifier();
		void setItemIdentifier(String itemIdentifier);
		
		/**
		 * The amount is a primitive long, so when montant is absent from the JSON it stays 0 and
		 * cannot be told apart from an explicit zero. The credit flag is a Boolean and stays null
		 * instead.
		 */
		long getAmount();
		void setAmount(long amount);
		
		Boolean getIsCredit();
		void setIsCredit(Boolean isCredit);		
	}
	
	/**
	 * The fields are package-private and reached through Lombok accessors. Because isCredit is a
	 * Boolean wrapper, Lombok names its getter getIsCredit, which is the name SaveRequestDto
	 * requires.
	 */
	@Getter @Setter
	public static class ExpenditureMovementCreateRequestDto extends AbstractAuditedRequestJsonDto implements SaveRequestDto {
		
		@JsonbProperty(JSON_ACT_IDENTIFIER) String actIdentifier;
		@JsonbProperty(JSON_ITEM_IDENTIFIER) String itemIdentifier;
		@JsonbProperty(JSON_AMOUNT) long amount;
		@JsonbProperty(JSON_IS_CREDIT) Boolean isCredit;
	}
	
	/**
	 * One entry of a create-many request. It carries no JSON-B annotations, so its properties are
	 * bound under their Java names identifier, amount and isCredit, not under French keys.
	 */
	@Getter @Setter
	public static class MovementDto {
		private String identifier;
		private long amount;
		private Boolean isCredit;
	}
	
	/**
	 * The bulk counterpart of SaveRequestDto: one act identifier with a list of movements.
	 */
	public interface SaveManyRequestDto {
		
		String JSON_ACT_IDENTIFIER = "idActe";
		String JSON_MOVEMENTS = "mouvements";
		
		String getActIdentifier();
		void setActIdentifier(String actIdentifier);
		
		List<MovementDto> getMovements();
		void setMovements(List<MovementDto> movements);
	}
	
	@Getter @Setter
	public static class ExpenditureMovementCreateManyRequestDto extends AbstractAuditedRequestJsonDto implements SaveManyRequestDto {
		
		@JsonbProperty(JSON_ACT_IDENTIFIER) String actIdentifier;
		@JsonbProperty(JSON_MOVEMENTS) List<MovementDto> movements;
		
		/* Returns the movements, creating an empty list on first access. */
		public List<MovementDto> movements() {
			// Lazy creation lets callers append without a null check. getMovements still returns
			// null when no list was set or deserialized.
			if(movements == null)
				movements = new ArrayList<>();
			return movements;
		}
	}
	
	/**
	 * The entries of the page are serialized under the key donnees.
	 */
	@Getter @Setter
	public static class GetManyResponseDto extends AbstractGetByPageResponseDto<ExpenditureMovementDto> {
		
		@JsonbProperty("donnees") private List<ExpenditureMovementDto> datas;	

		
	}
	
	/**
	 * Has the same fields and keys as the create request, but extends ByIdentifierRequestDto
	 * instead of AbstractAuditedRequestJsonDto.
	 */
	@Getter @Setter
	public static class ExpenditureMovementUpdateRequestDto extends ByIdentifierRequestDto implements SaveRequestDto {
		
		@JsonbProperty(JSON_ACT_IDENTIFIER) String actIdentifier;
		@JsonbProperty(JSON_ITEM_IDENTIFIER) String itemIdentifier;
		@JsonbProperty(JSON_AMOUNT) long amount;
		@JsonbProperty(JSON_IS_CREDIT) Boolean isCredit;
	}
	
}
