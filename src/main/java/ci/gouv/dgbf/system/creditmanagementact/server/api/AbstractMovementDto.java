/*
 * Abstract transport object for a movement tied to an act, carrying its amount and budget figures
 * both as numbers and as preformatted strings. JSON-B maps each field to the property name held in
 * the public constants below, and Lombok generates the accessors plus an equality that also
 * compares the inherited fields.
 */
package ci.gouv.dgbf.system.creditmanagementact.server.api;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableAuditableDto;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter @Setter @EqualsAndHashCode(callSuper = true)
public abstract class AbstractMovementDto extends AbstractIdentifiableAuditableDto {

    /**
     * The act link is held only as its identifier plus a display string, so no nested act object
     * is serialized.
     */
    @JsonbProperty(JSON_ACT_IDENTIFIER) private String actIdentifier;
    @JsonbProperty(JSON_ACT_AS_STRING) private String actAsString;

    /**
     * The numeric amount and its two string forms are separate fields that nothing here keeps in
     * step, so a setter on one leaves the others unchanged; any may be null.
     */
    @JsonbProperty(JSON_AMOUNT) private Long amount;
    @JsonbProperty(JSON_AMOUNT_AS_STRING) private String amountAsString;
    @JsonbProperty(JSON_ABSOLUTE_AMOUNT_AS_STRING) private String absoluteAmountAsString;

    @JsonbProperty(JSON_INITIAL_BUDGET_AS_STRING) private String initialBudgetAsString;
    @JsonbProperty(JSON_ACTUAL_BUDGET_AS_STRING) private String actualBudgetAsString;
    @JsonbProperty(JSON_REMAINING_EXECUTED_BUDGET_AS_STRING) private String remainingExecutedBudgetAsString;
    @JsonbProperty(JSON_REMAINING_EXECUTED_BUDGET) private Long remainingExecutedBudget;

    /**
     * A Boolean rather than a boolean, so the flag can also be absent (null) as well as true or
     * false.
     */
    @JsonbProperty(JSON_IS_CREDIT) private Boolean isCredit;

    /**
     * The property names are public constants, so other code can refer to the same JSON keys the
     * annotations use.
     */
    public static final String JSON_ACT_IDENTIFIER = "idActe";
    public static final String JSON_ACT_AS_STRING = "acteChaine";
    public static final String JSON_AMOUNT = "montant";
    public static final String JSON_AMOUNT_AS_STRING = "montantChaine";
    public static final String JSON_IS_CREDIT = "estCredit";
    public static final String JSON_ABSOLUTE_AMOUNT_AS_STRING = "montantAbsoluChaine";

    public static final String JSON_INITIAL_BUDGET_AS_STRING = "budgetInitialChaine";
    public static final String JSON_ACTUAL_BUDGET_AS_STRING = "budgetActuelChaine";
    public static final String JSON_REMAINING_EXECUTED_BUDGET_AS_STRING = "resteBudgetExecuteChaine";
    public static final String JSON_REMAINING_EXECUTED_BUDGET = "resteBudgetExecute";

}
