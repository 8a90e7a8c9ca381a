/*
 * Carries one expenditure movement as JSON. It adds item fields to those inherited from
 * AbstractMovementDto, and each field is bound by JSON-B to a French key held in a public constant
 * so other code can use the same key. Lombok generates the accessors, and equals and hashCode also
 * include the superclass state.
 */
package ci.gouv.dgbf.system.creditmanagementact.server.api;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter @Setter
@EqualsAndHashCode(callSuper = true)
public class ExpenditureMovementDto extends AbstractMovementDto {
	
	/**
	 * The item is described by nullable strings: an identifier, a display string per attribute, a
	 * code for activity and economic nature only, and the identifier of its section.
	 */
	@JsonbProperty(JSON_ITEM_IDENTIFIER) private String itemIdentifier;
	@JsonbProperty(JSON_ITEM_AS_STRING) private String itemAsString;
	@JsonbProperty(JSON_ITEM_EXERCISE_AS_STRING) private String itemExerciseAsString;
	@JsonbProperty(JSON_ITEM_ACTIVITY_AS_STRING) private String itemActivityAsString;
	@JsonbProperty(JSON_ITEM_ACTIVITY_CODE) private String itemActivityCode;
	@JsonbProperty(JSON_ITEM_ECONOMIC_NATURE_AS_STRING) private String itemEconomicNatureAsString;
	@JsonbProperty(JSON_ITEM_ECONOMIC_NATURE_CODE) private String itemEconomicNatureCode;
	@JsonbProperty(JSON_ITEM_FUNDING_SOURCE_AS_STRING) private String itemFundingSourceAsString;
	@JsonbProperty(JSON_ITEM_LESSOR_AS_STRING) private String itemLessorAsString;
	@JsonbProperty(JSON_ITEM_SECTION_IDENTIFIER) private String itemSectionIdentifier;
	
	/**
	 * The key idDepense has the same value as SaveRequestDto.JSON_ITEM_IDENTIFIER in the service,
	 * so responses and save requests name the item alike; changing only one of them splits the
	 * two.
	 */
	public static final String JSON_ITEM_IDENTIFIER = "idDepense";
	public static final String JSON_ITEM_AS_STRING = "depenseChaine";
	public static final String JSON_ITEM_EXERCISE_AS_STRING = "exerciceDepenseChaine";
	public static final String JSON_ITEM_ACTIVITY_AS_STRING = "activiteDepenseChaine";
	public static final String JSON_ITEM_ACTIVITY_CODE = "activiteDepenseCode";
	public static final String JSON_ITEM_ECONOMIC_NATURE_AS_STRING = "natureEconomiqueDepenseChaine";
	public static final String JSON_ITEM_ECONOMIC_NATURE_CODE = "natureEconomiqueDepenseCode";
	public static final String JSON_ITEM_FUNDING_SOURCE_AS_STRING = "sourceFinancementDepenseChaine";
	public static final String JSON_ITEM_LESSOR_AS_STRING = "bailleurDepenseChaine";
	public static final String JSON_ITEM_SECTION_IDENTIFIER = "idSection";
	
	/**
	 * Human-readable singular and plural names of the entity, written in French like the JSON
	 * keys.
	 */
	public static final String NAME = "mouvement de dépense";
	public static final String PLURAL_NAME = "mouvements de dépense";
	
}
