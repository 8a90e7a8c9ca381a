/*
 * Maps the expenditure movement filter criteria to and from a generic FilterDto. doInitialize lets
 * the superclass read its own fields first and then reads the act identifier and credit flag.
 * toDto writes them back in the same order. The static getters and setters do the per-field work
 * through the inherited get and set helpers, keyed by the JSON names below, so they also work on a
 * bare FilterDto without a filter instance.
 */
package ci.gouv.dgbf.system.creditmanagementact.server.api;

import ci.gouv.dgbf.extension.server.service.api.AbstractIdentifiableFilter;
import ci.gouv.dgbf.extension.server.service.api.request.FieldDto;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class ExpenditureMovementFilter extends AbstractIdentifiableFilter {
	
	String actIdentifier;
	/**
	 * A Boolean rather than a boolean, so that the absence of the criterion can stay null instead
	 * of collapsing to false.
	 */
	Boolean isCredit;
		
	public ExpenditureMovementFilter(FilterDto dto) {
		super(dto);
	}
	
	public ExpenditureMovementFilter() {}

	@Override
	protected void doInitialize(FilterDto filterDto) {
		super.doInitialize(filterDto);
		actIdentifier = getActIdentifier(filterDto);
		isCredit = getIsCredit(filterDto);
	}
	
	@Override
	protected void toDto(FilterDto filterDto) {
		super.toDto(filterDto);
		setActIdentifier(filterDto, actIdentifier);
		setIsCredit(filterDto, isCredit);
	}
	
	/**
	 * These keys match those used by SaveRequestDto in the service, so filters and save requests
	 * name the act and the credit flag the same way.
	 */
	public static final String JSON_ACT_IDENTIFIER = "idActe";
	public static final String JSON_IS_CREDIT = "estCredit";
	
	public static void setActIdentifier(FilterDto filterDto,String identifier){
		set(filterDto, JSON_ACT_IDENTIFIER, FieldDto::getValueAsString, (f) -> f.setValueAsString(identifier));
	}
		
	public static String getActIdentifier(FilterDto filterDto){
		return get(filterDto, (d) -> d.getFieldValueAsStringByName(JSON_ACT_IDENTIFIER));
	}
	
	public static void setIsCredit(FilterDto filterDto,Boolean isCredit){
		set(filterDto, JSON_IS_CREDIT, FieldDto::getValueAsBoolean, (f) -> f.setValueAsBoolean(isCredit));
	}
		
	public static Boolean getIsCredit(FilterDto filterDto){
		return get(filterDto, (d) -> d.getFieldValueAsBooleanByName(JSON_IS_CREDIT));
	}

}
