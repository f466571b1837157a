// Part of the API server stand-in: the routes of each area are registered here.
package com.garteren.uav.server;

class Routes {

    static void registerAll(ApiServer server) {
        AccountRoutes.register(server);
        NewsRoutes.register(server);
        PublishRoutes.register(server);
        CollegeRoutes.register(server);
        DemandRoutes.register(server);
        RentalRoutes.register(server);
        CopyrightRoutes.register(server);
        WorkRoutes.register(server);
        CircleRoutes.register(server);
        ShopRoutes.register(server);
        MineRoutes.register(server);
        SellerRoutes.register(server);
        PointsRoutes.register(server);
        ChatRoutes.register(server);
        AiRoutes.register(server);
        ReportRoutes.register(server);
    }
}
