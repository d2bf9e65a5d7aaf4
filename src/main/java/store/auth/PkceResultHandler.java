/*
 * Wraps a single-argument callback around one of two static AuthFascade handlers, forwarding the
 * facade and set captured at construction along with each result.
 */
package store.auth;

import com.evroren.recradio.data.model.vk.ResultPkceVkDto;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class PkceResultHandler implements Function1 {
    public final int switching_field;
    public final AuthFascade fascade;
    public final Set values;

    public PkceResultHandler(AuthFascade authFascade, Set set, int i) {
        this.switching_field = i;
        this.fascade = authFascade;
        this.values = set;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selector 0 routes the result to the connect handler; any other value, negative included,
        // goes to the PKCE handler, and both branches cast the argument to ResultPkceVkDto.
        switch (this.switching_field) {
            case 0:
                return AuthFascade.handleConnectVkResult(this.fascade, this.values, (ResultPkceVkDto) obj);
            default:
                return AuthFascade.handlePkceVkResult(this.fascade, this.values, (ResultPkceVkDto) obj);
        }
    }
}
