/* Stand-in for the maker's ci.gouv.dgbf.extension library, which cannot be had here. */
package ci.gouv.dgbf.extension.server.service.api;

import ci.gouv.dgbf.extension.server.service.api.request.FieldDto;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;

import java.util.function.Consumer;
import java.util.function.Function;

public abstract class AbstractIdentifiableFilter {

	protected AbstractIdentifiableFilter() {}

	protected AbstractIdentifiableFilter(FilterDto dto) {
		doInitialize(dto);
	}

	protected void doInitialize(FilterDto dto) {}

	protected void toDto(FilterDto dto) {}

	public FilterDto toDto() {
		FilterDto dto = new FilterDto();
		toDto(dto);
		return dto;
	}

	/* Sets the value of the field named so, adding the field if needed and removing it when its value is null. */
	protected static void set(FilterDto dto, String name, Function<FieldDto,?> valueGetter, Consumer<FieldDto> valueSetter) {
		FieldDto field = dto.getFieldByName(name);
		if(field == null) {
			field = new FieldDto();
			field.setName(name);
			dto.getFields().add(field);
		}
		valueSetter.accept(field);
		if(valueGetter.apply(field) == null)
			dto.getFields().remove(field);
	}

	protected static <T> T get(FilterDto dto, Function<FilterDto,T> getter) {
		return dto == null ? null : getter.apply(dto);
	}
}
