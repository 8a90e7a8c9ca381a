/*
 * Declares the JAX-RS contract for resource movements under the mouvements-ressources path, along
 * with the request and response DTOs it exchanges. Each operation pairs a constant OpenAPI
 * operation id with a sub-path. Create, update and delete all share the empty sub-path and differ
 * only by HTTP method. Reads are POSTs with a JSON body under obtention/ paths. A single save
 * links an act and a resource to an amount stored as a long and a credit flag. A batch create
 * sends one act identifier and a list of entries, each with its own identifier, amount and flag.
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
import jakarta.json.bind.annotation.JsonbPropertyOrder;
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

@Path(ResourceMovementService.PATH)
@Tag(name = "Gestion des mouvements de ressource")
public interface ResourceMovementService extends SpecificService {

    /**
     * Each operation's sub-path is appended to this base, so an empty sub-path maps the operation
     * to the base itself.
     */
    String PATH = "mouvements-ressources";

    String CREATE_IDENTIFIER = "CREATION_MOUVEMENT_RESSOURCE";
    /**
     * Empty, so creation is a POST on the base path; UPDATE_PATH and DELETE_PATH are empty too,
     * which leaves only the HTTP method to tell these three apart.
     */
    String CREATE_PATH = "";
    @Operation(operationId = CREATE_IDENTIFIER, summary = "Création d'un mouvement de ressource", description = "Ce service permet de créer un mouvement de ressource")
    @APIResponse(responseCode = "201", content = @Content(schema = @Schema(implementation = CreateResponseDto.class)))
    @Path(CREATE_PATH)
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    Response create(ResourceMovementCreateRequestDto request);

    String CREATE_MANY_IDENTIFIER = "CREATION_PLUSIEURS_MOUVEMENT_RESSOURCE";
    String CREATE_MANY_PATH = "creations";
    @Operation(operationId = CREATE_MANY_IDENTIFIER, summary = "Création des mouvements de ressource", description = "Ce service permet de créer des mouvements de ressource")
    @APIResponse(responseCode = "201", content = @Content(schema = @Schema(implementation = CreateResponseDto.class)))
    @Path(CREATE_MANY_PATH)
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    Response createMany(ResourceMovementCreateManyRequestDto request);
    
    String GET_MANY_IDENTIFIER = "OBTENTION_PLUSIEURS_MOUVEMENT_RESSOURCE";
    String GET_MANY_PATH = "obtention/plusieurs";
    @Operation(operationId = GET_MANY_IDENTIFIER, description = "Ce service permet d'obtenir des mouvements de ressource")
    @APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = GetManyResponseDto.class)))
    @Path(GET_MANY_PATH)
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    Response getMany(GetManyRequestDto request);
    
    String GET_ONE_IDENTIFIER = "OBTENTION_UN_MOUVEMENT_RESSOURCE";
    String GET_ONE_PATH = "obtention/un";
    @Operation(operationId = GET_ONE_IDENTIFIER, description = "Ce service permet d'obtenir un mouvement de ressource")
    @APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = ResourceMovementDto.class)))
    @Path(GET_ONE_PATH)
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    Response getOne(GetOneRequestDto request);
    
    String GET_BY_IDENTIFIER_IDENTIFIER = "OBTENTION_PAR_IDENTIFIANT_MOUVEMENT_RESSOURCE";
    String GET_BY_IDENTIFIER_PATH = "obtention/par-identifiant";
    @Operation(operationId = GET_BY_IDENTIFIER_IDENTIFIER, description = "Ce service permet d'obtenir par identifiant un mouvement de ressource")
    @APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = ResourceMovementDto.class)))
    @Path(GET_BY_IDENTIFIER_PATH)
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    Response getByIdentifier(GetByIdentifierRequestDto request);
    
    String UPDATE_IDENTIFIER = "MISE_A_JOUR_MOUVEMENT_RESSOURCE";
    String UPDATE_PATH = "";
    @Operation(operationId = UPDATE_IDENTIFIER, description = "Ce service permet de mettre à jour un mouvement de ressource")
    @APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = IdentifiableResponseDto.class)))
    @Path(UPDATE_PATH)
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces({MediaType.APPLICATION_JSON,MediaType.TEXT_PLAIN})
    Response update(ResourceMovementUpdateRequestDto request);
    
    String DELETE_IDENTIFIER = "SUPPRESSION_MOUVEMENT_RESSOURCE";
    String DELETE_PATH = "";
    @Operation(operationId = DELETE_IDENTIFIER, description = "Ce service permet de supprimer un mouvement de ressource")
    @APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = IdentifiableResponseDto.class)))
    @Path(DELETE_PATH)
    @DELETE
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces({MediaType.APPLICATION_JSON,MediaType.TEXT_PLAIN})
    Response delete(DeleteOneRequestDto request);
    
    /**
     * Contract for a single-movement body. Its accessor names match the ones Lombok generates for
     * ResourceMovementCreateRequestDto, which satisfy this interface.
     */
    public static interface SaveRequestDto {
        static final String JSON_ACT_IDENTIFIER = "idActe";
        static final String JSON_RESOURCE_IDENTIFIER = "idRessource";
        static final String JSON_AMOUNT = "montant";
        static final String JSON_IS_CREDIT = "estCredit";
        
        String getActIdentifier();
        
        void setActIdentifier(String actIdentifier);
        
        String getResourceIdentifier();
        
        void setResourceIdentifier(String identifier);
        
        /**
         * Primitive long, so a body that omits montant yields 0 rather than null.
         */
        long getAmount();
        
        void setAmount(long amount);
        
        Boolean getIsCredit();
        
        void setIsCredit(Boolean isCredit);
    }
    
    /**
     * Redeclares the JSON_ constants, which hide the ones from SaveRequestDto inside this class;
     * both sets hold the same strings, so the annotations resolve to the same keys.
     */
    @Getter @Setter
    public static class ResourceMovementCreateRequestDto extends AbstractAuditedRequestJsonDto implements SaveRequestDto {
        
        @JsonbProperty(JSON_ACT_IDENTIFIER)
        private String actIdentifier;
        
        @JsonbProperty(JSON_RESOURCE_IDENTIFIER)
        private String resourceIdentifier;
        
        @JsonbProperty(JSON_AMOUNT)
        private long amount;
        
        /**
         * Package-private, unlike its sibling fields, but Lombok's class-level annotations still
         * generate public accessors, which implement getIsCredit and setIsCredit.
         */
        @JsonbProperty(JSON_IS_CREDIT)
        Boolean isCredit;
        
        public static final String JSON_ACT_IDENTIFIER = "idActe";
        public static final String JSON_RESOURCE_IDENTIFIER = "idRessource";
        public static final String JSON_AMOUNT = "montant";
        public static final String JSON_IS_CREDIT = "estCredit";
    }
    
    @Getter @Setter
    static class MovementDto {
        private String identifier;
        /**
         * Defaults to 0 when the entry's JSON has no value for it.
         */
        private long amount;
        private Boolean isCredit;
    }
    
    public static interface SaveManyRequestDto {
        static final String JSON_ACT_IDENTIFIER = "idActe";
        static final String JSON_MOVEMENTS = "mouvements";

        String getActIdentifier();
        
        void setActIdentifier(String actIdentifier);
        
        List<MovementDto> getMovements();
        
        void setMovements(List<MovementDto> movements);
    }
    
    @Getter @Setter
    public static class ResourceMovementCreateManyRequestDto extends AbstractAuditedRequestJsonDto implements SaveManyRequestDto {
        
        @JsonbProperty(JSON_ACT_IDENTIFIER)
        String actIdentifier;
        
        @JsonbProperty(JSON_MOVEMENTS)
        List<MovementDto> movements;

        /**
         * Creates and stores an empty list when none was set, so callers can add entries without a
         * null check; the Lombok getMovements still returns null until then.
         */
        public List<MovementDto> movements() {
            if(movements == null)
                movements = new ArrayList<>();
            return movements;
        }
    }
    
    @Getter @Setter
    public static class GetManyResponseDto extends AbstractGetByPageResponseDto<ResourceMovementDto> {

        /**
         * The page's items are carried under the JSON key donnees.
         */
        @JsonbProperty("donnees")
        private List<ResourceMovementDto> datas;

    }
    
    /**
     * Extends ByIdentifierRequestDto instead of the audited base used for creation and does not
     * implement SaveRequestDto, yet it uses the same act, resource, amount and credit keys.
     */
    @JsonbPropertyOrder({ "identifier", "code", "name", "auditWho", "auditSession" })
    @Getter @Setter
    public static class ResourceMovementUpdateRequestDto extends ByIdentifierRequestDto {
        @JsonbProperty(JSON_ACT_IDENTIFIER)
        private String actIdentifier;
        
        @JsonbProperty(JSON_RESOURCE_IDENTIFIER)
        private String resourceIdentifier;
        
        // A missing montant in an update body leaves this at 0.
        @JsonbProperty(JSON_AMOUNT)
        private long amount;
        
        @JsonbProperty(JSON_IS_CREDIT)
        private Boolean isCredit;
        
        public static final String JSON_ACT_IDENTIFIER = "idActe";
        public static final String JSON_RESOURCE_IDENTIFIER = "idRessource";
        public static final String JSON_AMOUNT = "montant";
        public static final String JSON_IS_CREDIT = "estCredit";
    }
    
}
