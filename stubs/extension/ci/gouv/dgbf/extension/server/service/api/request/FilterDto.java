/* Stand-in for the maker's ci.gouv.dgbf.extension library, which cannot be had here. */
package ci.gouv.dgbf.extension.server.service.api.request;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class FilterDto {

	private List<FieldDto> fields = new ArrayList<>();

	public FieldDto getFieldByName(String name) {
		return fields.stream().filter(field -> field.getName().equals(name)).findFirst().orElse(null);
	}

	public String getFieldValueAsStringByName(String name) {
		FieldDto field = getFieldByName(name);
		return field == null ? null : field.getValueAsString();
	}

	public Boolean getFieldValueAsBooleanByName(String name) {
		FieldDto field = getFieldByName(name);
		return field == null ? null : field.getValueAsBoolean();
	}
}
