// The stand-in game server's RSA private key (PKCS#8, Base64): the other half of src/main/assets/paintingpuzzle.json.
package gameserver

internal const val PRIVATE_KEY =
    "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQDc16GT0wdapNH1dF7GW0LB8WgLpBVeiCq+rbFo1EV8NcLpfnTl" +
    "9w8lTHUCeZ1tngOZyEctcD8VCd27mSQ+VxvbXKhlKN+nxmZ0RzKKN/hPiTZ60y6Nt7vt+WyP6C8opskZ+L4Z3SmFwnisPNT09f2n" +
    "EjtfwAIWlCK2Q04kQGllHdHkyDuYgWd3+p2mPaLFpjTpQLmZ+KCPEkJg1a8QTJc+c6A1//wWoY6V+s54c18Y6pe/7Nx7xf3+vuDL" +
    "yCu0R9DhdOpqkwyKlYx6kv0Wko7aX5SxCf5bs/UqBARv7p43duNni5e0/kp81jkG6sm46JBZ/gdejWm8T5IB4B+F69qFAgMBAAEC" +
    "ggEAY1P2//pf6eSM7KXZBMVCOuHdxrKXy+tZsmaED16+G/ZAQu3WHSKoZMHFNQZHCOkTvISogubj8I399WUVOJbMWDcOJGWkZp0l" +
    "MrJdKG6xF/DimI7IdwRHGetf6T/oihOuCqjms9JV3SwRQ4Ke08iaPB1GqDO/nLEnBawzBroTzV6sa47c0Vm4IuQv3vA9WbTuJlor" +
    "aeg4VPJse+AHo/N+LZGHoHB3VeHleFENyFJxmi8KD9MaFRSqVglkdNjvKj/Nh5tM1xZSEuS2yd13BPyV+Vbiww1aouzg5CZt6x4b" +
    "OD2P/KFEIEuajakyB0exP7/UK9EWIM+CZxbiIVMlPzHwxwKBgQD8ATr1wGx3bWbVWawyphOFZLTiKN4wLbZ3YwBdjlmptGO4dDpP" +
    "rqLyrTmkrWD0T076GIRr+F6C2N2BapAxuOqcCj2r8vBdj5h58gcJuNExKIqPidQig44uTU16colbkIYcbCxjhpEooJtbDP0AlMus" +
    "xefd9Nr0JYqP4khRCXgRIwKBgQDgV+1FtAjsF9Pdq+fNZAmv6RRnnDfdmrPgKaX9bwpw61tqEc11AtFnzWj0UTDOY5bzLfUFxSfD" +
    "3n0WmS0jPOMxwz8S6v7TDAEMagjTx5wx7YZINsteDwgUl3T9QDifGGkS8DE3E8U4U2W+I0EDQIvmXXO6lgGV4OR/bnQlVP/kNwKB" +
    "gAqVAqTPL77UGT1cRp7Z2nf/gpj8nlfnk4Hv5lQHZjx6FrXoK4qtCqqmG4WOwkOAERDvdqASDeXwtVx53RQ5b6CdzXkq+mzzWrPE" +
    "Ngdye1ZVHXxpjT7lx1KqbFZ3+MyfhQIsiLClNfM+y0dHhFhB50uaA+KOJaOa7/aaye6dNy2BAoGBAJ91H8speiYFkau/4lUUw+Xq" +
    "73vth6/VpACy2a7XXD6Cq0krOjPvOtRjJjRx+RTZqJNUmRHu3qLT42lKmtCvGHVoZ86UhWeQ4rXmMDwHZzf9sjJl8Ar8+Ctas+bF" +
    "3PkIKrcxTmntfYLZlDmfaThcipPE3NtEf//+B6uj4J4gWnnlAoGBAOLqMdYBdjELYO2oVxI3wbXWSILaUate+LSlRYkcRVXJt1A4" +
    "40fuAJSwGaNInytHsz2kbUXa0loGhTRs6ujST07dHlvqSUpCtqMdD4zJ4S5nwAVs9F63UxteLYEUbzNUStsf+MgNBaxipoLuCzPy" +
    "YAksImnO2VV1ZEAA0N1WsaXh"
