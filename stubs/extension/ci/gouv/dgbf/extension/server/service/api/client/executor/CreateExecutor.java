/* Stand-in for the maker's ci.gouv.dgbf.extension library, which cannot be had here. */
package ci.gouv.dgbf.extension.server.service.api.client.executor;

import ci.gouv.dgbf.extension.server.service.api.response.CreateResponseDto;

public class CreateExecutor extends Executor<CreateResponseDto> {

	public CreateExecutor(String identifier) {
		super(CreateResponseDto.class, identifier);
	}
}
