/*
 * Keeps the product tabs in step with the ViewPager. Selecting page 0 checks the
 * investment-project radio button, and page 1 checks the debt button.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.support.v4.view.ViewPager;

class ProductsPageChangeListener implements ViewPager.OnPageChangeListener{
    final ProductsFragment fragment;
    ProductsPageChangeListener(ProductsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
        
    }

    @Override
    public void onPageSelected(int index) {
        // Any other index checks no button.
        switch(index){
        case 0:
            fragment.rbInvestmentProject.setChecked(true);
            break;
        case 1:
            fragment.rbDebt.setChecked(true);
            break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        
    }
    
}
