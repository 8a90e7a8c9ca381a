/* Stand-in for the maker's ci.gouv.dgbf.extension library, which cannot be had here. */
package ci.gouv.dgbf.extension.server.service.api.client.executor;

import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;

public class IdentifiableExecutor extends Executor<IdentifiableResponseDto> {

	public IdentifiableExecutor(String identifier) {
		super(IdentifiableResponseDto.class, identifier);
	}
}
