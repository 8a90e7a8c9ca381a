/*
 * Carries one resource movement as JSON by adding to the movement fields of AbstractMovementDto
 * the resource identifier and the label or code of the resource, its exercise, activity and
 * economic nature. Each field is bound through @JsonbProperty to a constant declared below, so the
 * JSON uses those French keys while Java code uses the field names. Lombok generates the accessors
 * and an equals/hashCode that also compares the parent's fields.
 */
package ci.gouv.dgbf.system.creditmanagementact.server.api;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ResourceMovementDto extends AbstractMovementDto {
    @JsonbProperty(JSON_RESOURCE_IDENTIFIER)
    private String resourceIdentifier;
    
    @JsonbProperty(JSON_RESOURCE_AS_STRING)
    private String resourceAsString;
    
    @JsonbProperty(JSON_RESOURCE_EXERCISE_AS_STRING)
    private String resourceExerciseAsString;
    
    @JsonbProperty(JSON_RESOURCE_ACTIVITY_AS_STRING)
    private String resourceActivityAsString;
    
    @JsonbProperty(JSON_RESOURCE_ACTIVITY_CODE)
    private String resourceActivityCode;
    
    @JsonbProperty(JSON_RESOURCE_ECONOMIC_NATURE_AS_STRING)
    private String resourceEconomicNatureAsString;
    
    @JsonbProperty(JSON_RESOURCE_ECONOMIC_NATURE_CODE)
    private String resourceEconomicNatureCode;
    
    /**
     * These strings are the JSON keys clients send and receive, so changing one changes the wire
     * format.
     */
    public static final String JSON_RESOURCE_IDENTIFIER = "idRessource";
    public static final String JSON_RESOURCE_AS_STRING = "resourceChaine";
    public static final String JSON_RESOURCE_EXERCISE_AS_STRING = "exerciceResourceChaine";
    public static final String JSON_RESOURCE_ACTIVITY_AS_STRING = "activiteResourceChaine";
    public static final String JSON_RESOURCE_ACTIVITY_CODE = "activiteResourceCode";
    public static final String JSON_RESOURCE_ECONOMIC_NATURE_AS_STRING = "natureEconomiqueResourceChaine";
    public static final String JSON_RESOURCE_ECONOMIC_NATURE_CODE = "natureEconomiqueResourceCode";
    
    /**
     * French singular and plural labels for this kind of record.
     */
    public static final String NAME = "mouvement de ressource";
    public static final String PLURAL_NAME = "mouvements de ressource";
    
}
