package com.lorberix.agency.app.module.house.detail.yezhu;

public interface YeZhuMdoel {
}
