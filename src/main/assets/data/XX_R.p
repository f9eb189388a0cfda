XX_R
- Image Path -
dot_XX_R.png
