/*
 * Holds two filter criteria for resource movements, an act identifier and a credit flag, and
 * copies them between this object and the generic FilterDto used in requests. doInitialize first
 * lets the parent read its own fields and then reads both criteria through the static getters.
 * toDto works the other way: the parent writes first, then the static setters store both criteria
 * in the FilterDto.
 */
package ci.gouv.dgbf.system.creditmanagementact.server.api;

import ci.gouv.dgbf.extension.server.service.api.AbstractIdentifiableFilter;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;

import lombok.Getter;
import lombok.Setter;

public class ResourceMovementFilter extends AbstractIdentifiableFilter {
    
    @Getter @Setter String actIdentifier;
    
    /**
     * Boxed Boolean, so null is a possible state besides true and false.
     */
    @Getter @Setter Boolean isCredit;
    
    /**
     * Field names under which the criteria are stored in a FilterDto; they are the same strings as
     * the idActe and estCredit JSON keys of the save request DTOs.
     */
    public static final String JSON_ACT_IDENTIFIER = "idActe";
    public static final String JSON_IS_CREDIT = "estCredit";
    
    public ResourceMovementFilter(FilterDto filterDto) {
        super(filterDto);
    }
    public ResourceMovementFilter() {}
    
    @Override
    protected void doInitialize(FilterDto filter) {
        super.doInitialize(filter);
        actIdentifier = getActIdentifier(filter);
        isCredit = getIsCredit(filter);
    }
    
    @Override
    protected void toDto(FilterDto filter) {
        super.toDto(filter);    
        setActIdentifier(filter, actIdentifier);
        setIsCredit(filter, isCredit);
    }
    
    /**
     * Writes the identifier under JSON_ACT_IDENTIFIER by passing the parent's set helper two
     * functions, one that reads the field's current string and one that stores the new string.
     */
    public static void setActIdentifier(FilterDto filterDto,String identifier) {
        set(filterDto, JSON_ACT_IDENTIFIER, f -> f.getValueAsString(), f -> f.setValueAsString(identifier));        
    }
    
    /**
     * Reads the act identifier back from the FilterDto by field name through the parent's get
     * helper.
     */
    public static String getActIdentifier(FilterDto filterDto) {
        return get(filterDto,data -> data.getFieldValueAsStringByName(JSON_ACT_IDENTIFIER));        
    }
    
    /**
     * Works like setActIdentifier but uses the field's boolean accessors instead of the string
     * ones.
     */
    public static void setIsCredit(FilterDto filterDto,Boolean isCredit) {
        set(filterDto, JSON_IS_CREDIT, f -> f.getValueAsBoolean(), f -> f.setValueAsBoolean(isCredit));        
    }
    
    public static Boolean getIsCredit(FilterDto filterDto) {
        return get(filterDto,data -> data.getFieldValueAsBooleanByName(JSON_IS_CREDIT));        
    }
}
