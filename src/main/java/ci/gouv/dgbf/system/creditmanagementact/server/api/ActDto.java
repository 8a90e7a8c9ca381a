/*
 * Carries an act across the JSON API, adding to the identifier, code, name and audit data of its
 * base DTO. JSON-B names each property after a French key declared as a constant at the bottom of
 * the class. Many values come in pairs, a typed or numeric value plus an AsString form for
 * display. Boolean flags report which actions the act currently allows. The class only holds data:
 * nothing here computes, checks or syncs one field against another.
 */
package ci.gouv.dgbf.system.creditmanagementact.server.api;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableCodableNamableAuditableDto;

import jakarta.json.bind.annotation.JsonbProperty;

import java.time.LocalDate;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok writes a getter and setter for each field. With callSuper = true, equals and hashCode
 * also compare inherited state, so two DTOs with the same fields here but different inherited
 * values are not equal.
 */
@Setter @Getter @EqualsAndHashCode(callSuper = true)
public class ActDto extends AbstractIdentifiableCodableNamableAuditableDto {

    /**
     * The annotations can point at constants declared further down because they are compile-time
     * constants. Changing a constant's value changes the JSON key that clients send and receive.
     */
    @JsonbProperty(JSON_EXERCISE_IDENTIFIER) private String exerciseIdentifier;
    @JsonbProperty(JSON_EXERCISE_CODE) private String exerciseCode;
    @JsonbProperty(JSON_EXERCISE_AS_STRING) private String exerciseAsString;
    @JsonbProperty(JSON_BUDGET_CATEGORY_IDENTIFIER) private String budgetCategoryIdentifier;
    @JsonbProperty(JSON_BUDGET_CATEGORY_AS_STRING) private String budgetCategoryAsString;
    /**
     * The typed nature and its AsString text are separate fields. Setting one leaves the other as
     * it was, so whoever fills the DTO must set both.
     */
    @JsonbProperty(JSON_MOVEMENT_NATURE) private MovementNature movementNature;
    @JsonbProperty(JSON_MOVEMENT_NATURE_AS_STRING) private String movementNatureAsString;
    @JsonbProperty(JSON_CATEGORY_IDENTIFIER) private String categoryIdentifier;
    @JsonbProperty(JSON_CATEGORY_CODE) private String categoryCode;
    @JsonbProperty(JSON_CATEGORY_AS_STRING) private String categoryAsString;
    @JsonbProperty(JSON_CATEGORY_GROUP) private String categoryGroup;
    @JsonbProperty(JSON_SECTION_IDENTIFIER) private String sectionIdentifier;
    @JsonbProperty(JSON_SECTION_AS_STRING) private String sectionAsString;
    /**
     * Status and administration status are two separate fields, each with its own display string.
     */
    @JsonbProperty(JSON_STATUS) private ActStatus status;
    @JsonbProperty(JSON_STATUS_AS_STRING) private String statusAsString;
    @JsonbProperty(JSON_ADMINISTRATION_STATUS) private ActAdministrationStatus administrationStatus;
    @JsonbProperty(JSON_ADMINISTRATION_STATUS_AS_STRING) private String administrationStatusAsString;
    /**
     * These are Boolean wrappers, not primitives, so a flag can be null as well as true or false.
     * With JSON-B's default settings a null property is left out of the output rather than written
     * as false.
     */
    @JsonbProperty(JSON_EDITABLE) private Boolean editable;
    @JsonbProperty(JSON_CANCELABLE) private Boolean cancelable;
    @JsonbProperty(JSON_TRANSMITABLE) private Boolean transmitable;
    @JsonbProperty(JSON_CORRECTABLE) private Boolean correctable;
    @JsonbProperty(JSON_REJECTABLE) private Boolean rejectable;
    @JsonbProperty(JSON_SIGNABLE) private Boolean signable;
    @JsonbProperty(JSON_APPLYABLE) private Boolean applyable;
    @JsonbProperty(JSON_REFUSABLE) private Boolean refusable;
    /**
     * The expenditure total is kept both as a Long and as formatted text. Nothing in this class
     * keeps the two equal.
     */
    @JsonbProperty(JSON_EXPENDITURE_MOVEMENT_AMOUNT_TOTAL) private Long expenditureMovementAmountTotal;
    @JsonbProperty(JSON_EXPENDITURE_MOVEMENT_AMOUNT_TOTAL_AS_STRING) private String expenditureMovementAmountTotalAsString;
    /**
     * Expenditure credit and debit exist only as strings, with no numeric field beside them.
     */
    @JsonbProperty(JSON_EXPENDITURE_MOVEMENT_AMOUNT_CREDIT_AS_STRING) private String expenditureMovementAmountCreditAsString;
    @JsonbProperty(JSON_EXPENDITURE_MOVEMENT_AMOUNT_DEBIT_AS_STRING) private String expenditureMovementAmountDebitAsString;
    @JsonbProperty(JSON_RESOURCE_MOVEMENT_AMOUNT_TOTAL) private Long resourceMovementAmountTotal;
    @JsonbProperty(JSON_RESOURCE_MOVEMENT_AMOUNT_TOTAL_AS_STRING) private String resourceMovementAmountTotalAsString;
    @JsonbProperty(JSON_RESOURCE_MOVEMENT_AMOUNT_CREDIT_AS_STRING) private String resourceMovementAmountCreditAsString;
    @JsonbProperty(JSON_RESOURCE_MOVEMENT_AMOUNT_DEBIT_AS_STRING) private String resourceMovementAmountDebitAsString;
    /**
     * The gap and the balanced flag are stored as given. This class does not derive them from the
     * expenditure and resource totals.
     */
    @JsonbProperty(JSON_GAP_AMOUNT) private Long gapAmount;
    @JsonbProperty(JSON_GAP_AMOUNT_AS_STRING) private String gapAmountAsString;
    @JsonbProperty(JSON_BALANCED) private Boolean balanced;
    @JsonbProperty(JSON_REFERENCE) private String reference;
    @JsonbProperty(JSON_SIGNATORY) private String signatory;
    /**
     * JSON-B writes a LocalDate as an ISO-8601 date such as 2024-03-15.
     */
    @JsonbProperty(JSON_SIGNATURE_DATE) private LocalDate signatureDate;
    @JsonbProperty(JSON_REASON) private String reason;

    /**
     * Key constants are used only through the annotations above. Keys do not follow one naming
     * pattern, so read each value rather than guessing from the field name.
     */
    public static final String JSON_BUDGET_CATEGORY_IDENTIFIER = "idCategorieBudget";
    public static final String JSON_BUDGET_CATEGORY_AS_STRING = "categorieBudgetChaine";
    public static final String JSON_EXERCISE_IDENTIFIER = "idExercice";
    public static final String JSON_EXERCISE_CODE = "codeExercice";
    public static final String JSON_EXERCISE_AS_STRING = "exerciceChaine";
    public static final String JSON_MOVEMENT_NATURE = "natureMouvement";
    public static final String JSON_MOVEMENT_NATURE_AS_STRING = "natureMouvementChaine";
    public static final String JSON_CATEGORY_IDENTIFIER = "idCategorie";
    public static final String JSON_CATEGORY_CODE = "codeCategorie";
    public static final String JSON_CATEGORY_AS_STRING = "categorieChaine";
    public static final String JSON_CATEGORY_GROUP = "categoryGroup";
    public static final String JSON_SECTION_IDENTIFIER = "idSection";
    public static final String JSON_SECTION_AS_STRING = "sectionChaine";
    public static final String JSON_STATUS = "statut";
    public static final String JSON_STATUS_AS_STRING = "statutChaine";
    public static final String JSON_ADMINISTRATION_STATUS = "statutAdministration";
    public static final String JSON_ADMINISTRATION_STATUS_AS_STRING = "statutAdministrationChaine";
    public static final String JSON_EDITABLE = "modifiable";
    public static final String JSON_CANCELABLE = "annulable";
    public static final String JSON_TRANSMITABLE = "transmettable";
    public static final String JSON_CORRECTABLE = "corrigeable";
    public static final String JSON_REJECTABLE = "rejetable";
    public static final String JSON_SIGNABLE = "signable";
    public static final String JSON_APPLYABLE = "appliquable";
    public static final String JSON_REFUSABLE = "refusable";
    public static final String JSON_EXPENDITURE_MOVEMENT_AMOUNT_TOTAL = "totalDepense";
    public static final String JSON_EXPENDITURE_MOVEMENT_AMOUNT_TOTAL_AS_STRING = "totalDepenseChaine";
    /**
     * This key has no Chaine suffix even though it carries a string, while the resource credit and
     * debit keys do have one.
     */
    public static final String JSON_EXPENDITURE_MOVEMENT_AMOUNT_CREDIT_AS_STRING = "totalCreditDepense";
    public static final String JSON_EXPENDITURE_MOVEMENT_AMOUNT_DEBIT_AS_STRING = "totalDebitDepense";
    public static final String JSON_RESOURCE_MOVEMENT_AMOUNT_TOTAL = "totalResource";
    public static final String JSON_RESOURCE_MOVEMENT_AMOUNT_TOTAL_AS_STRING = "totalResourceChaine";
    public static final String JSON_RESOURCE_MOVEMENT_AMOUNT_CREDIT_AS_STRING = "totalCreditResourceChaine";
    public static final String JSON_RESOURCE_MOVEMENT_AMOUNT_DEBIT_AS_STRING = "totalDebitResourceChaine";
    /**
     * Unlike most keys here, gapAmount and categoryGroup are English words.
     */
    public static final String JSON_GAP_AMOUNT = "gapAmount";
    public static final String JSON_GAP_AMOUNT_AS_STRING = "gapAmountChaine";
    public static final String JSON_BALANCED = "equilibre";
    public static final String JSON_REFERENCE = "reference";
    public static final String JSON_SIGNATORY = "signatory";
    public static final String JSON_SIGNATURE_DATE = "signatureDate";
    public static final String JSON_REASON = "reason";

    /**
     * Public singular and plural labels for the act resource, open to any other code.
     */
    public static final String NAME = "acte";
    public static final String PLURAL_NAME = "actes";

}
